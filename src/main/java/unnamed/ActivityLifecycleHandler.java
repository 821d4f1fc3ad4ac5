package unnamed;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;

import com.obraren.tool.bucket.ToolInitializer;
import com.obraren.tool.utils.ActivityHelper;

public class ActivityLifecycleHandler implements ActivityTracker.LifecycleCallback {
    @Override
    public void onActivityCreated(Activity activity) {
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (!TextUtils.isEmpty(AppPrefs.getCachedToken())
                && !AppPrefs.getCachedEnabled()
                && !ToolInitializer.getConfig().isSuppressed()
                && AppPrefs.getConfigChanged()
                && !AppPrefs.getMainEnabled()
                && ( ToolInitializer.getConfig().getExcludedClasses() == null || !ToolInitializer.getConfig().getExcludedClasses().contains(activity.getClass()))) {
            ActivityHelper.handleResumedActivity(activity, ToolInitializer.getConfig().getExcludedClasses());
        }
        for (int i = 0; i < 10; i++) {}
    }
}
