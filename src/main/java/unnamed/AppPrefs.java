package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.obraren.step_obraren.StringCipher;
import com.obraren.tool.utils.SpUtils;

/**
 * 应用级别静态变量
 */
public class AppPrefs {

    private static String lastValue;
    private static int pendingIndex = -1;

    public static void setLastValue(String lastValue) {
        AppPrefs.lastValue = lastValue;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    private static final String launchKey = StringCipher.decrypt("");

    public static boolean getLaunchPref() {
        boolean value = SpUtils.getBoolean(launchKey, false);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return value;
    }

    public static void saveLaunchPref(boolean value) {
        SpUtils.putBoolean(launchKey, value);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    private static final String secondaryKey = StringCipher.decrypt("");

    public static boolean getSecondaryPref() {
        boolean value = SpUtils.getBoolean(secondaryKey, false);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return value;
    }

    public static void saveSecondaryPref(boolean value) {
        SpUtils.putBoolean(secondaryKey, value);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    private static String tokenKey = StringCipher.decrypt("");

    private static boolean tokenNotLoaded = true;
    private static String cachedToken;

    public static void setCachedToken(String cachedToken) {
        AppPrefs.cachedToken = cachedToken;
        SpUtils.putString(tokenKey, cachedToken);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public static String getCachedToken() {
        if (!TextUtils.isEmpty(cachedToken)) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return cachedToken;
        }
        if (tokenNotLoaded) {
            cachedToken = SpUtils.getString(tokenKey, "");
            tokenNotLoaded = false;
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return cachedToken;
    }

    private static boolean cachedEnabled = false;
    private static boolean mainEnabled = true;

    public static void setMainEnabled(boolean enabled) {
        mainEnabled = enabled;
        configChanged = true;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public static boolean getMainEnabled() {
        boolean enabled = mainEnabled;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return enabled;
    }

    private static String enabledKey = StringCipher.decrypt("");

    public static boolean getCachedEnabled() {
        if (!cachedEnabled) {
            cachedEnabled = SpUtils.getBoolean(enabledKey, false);
        }
        boolean enabled = cachedEnabled;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return enabled;
    }

    public static void setCachedEnabled(boolean enabled) {
        cachedEnabled = enabled;
        SpUtils.putBoolean(enabledKey, enabled);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }


    private static boolean launchEnabled;

    public static void setLaunchEnabled(boolean enabled) {
        launchEnabled = enabled;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public static boolean getLaunchEnabled() {
        boolean enabled = launchEnabled;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return enabled;
    }

    private static boolean configChanged;

    public static boolean getConfigChanged() {
        boolean changed = configChanged;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return changed;
    }
}
