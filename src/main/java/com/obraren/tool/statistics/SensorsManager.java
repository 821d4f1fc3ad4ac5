package com.obraren.tool.statistics;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsAnalyticsProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataTrackEventCallBack;
import com.sensorsdata.analytics.android.sdk.listener.SAEventListener;
import com.obraren.step_obraren.StringCipher;
import com.obraren.tool.network.CommonParams;
import com.obraren.tool.router.ServiceRouter;
import com.obraren.tool.utils.AppKeyUtils;
import com.obraren.tool.utils.DeviceInfo;
import com.obraren.tool.utils.SpUtils;
import com.obraren.tool.utils.ThreadDispatcher;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppPrefs;
import unnamed.GaidHelper;
import unnamed.IdentityProvider;
import unnamed.StatsTracker;

public class SensorsManager {

    private static final String firstLaunchKey = StringCipher.decrypt("");

    /**
     * key of the day of year of the last flush
     */
    private static final String dayKey = StringCipher.decrypt("");

    /**
     * tag of log
     */
    private static final String TAG = SensorsManager.class.getSimpleName();

    private static List<?> placeholderList = new ArrayList<>();

    private static final Pattern pattern = Pattern.compile(StringCipher.decrypt(""),
            Pattern.CASE_INSENSITIVE);

    /**
     * is enabled
     */
    private static boolean enabled = true;

    public static boolean loadEnabled() {

        enabled = SpUtils.getBoolean(StringCipher.decrypt(""), true);
        return enabled;
    }


    /**
     * init sensors analytics
     * @param context context
     * @param enabled enabled
     * @param isDebug debug
     */
    public static void initSensorsData(final Application context, boolean enabled, boolean isDebug) {

        final String url = AppKeyUtils.isTestMode() ? ServiceRouter.getInstance().getAeProvider().getTestDataUrl() : ServiceRouter.getInstance().getAeProvider().getDataUrl();
        final SAConfigOptions saConfigOptions = new SAConfigOptions(url).
                        enableHeatMap(true);

        saConfigOptions.enableLog(isDebug);

        if (!enabled) {
            saConfigOptions.disableSDK(true);
        }
        SensorsDataAPI.startWithConfigOptions(context, saConfigOptions);
        if (enabled) {
            identifyUser(context);
        }


        final String GAID = GaidHelper.getGaid(context);
        try {
            // profile properties, set once on first launch
            final JSONObject profile = new JSONObject();
            profile.put(StringCipher.decrypt(""), ServiceRouter.getInstance().getAeProvider().getChannel());
            profile.put(StringCipher.decrypt(""), GAID);
            profile.put(StringCipher.decrypt(""), AppUtils.getAppName());

            if (SpUtils.getBoolean(firstLaunchKey, true)) {
                SensorsDataAPI.sharedInstance().profileSetOnce(profile);
                SpUtils.putBoolean(firstLaunchKey, false);
            }
            final JSONObject properties = new JSONObject();
            properties.put(StringCipher.decrypt(""), ServiceRouter.getInstance().getAeProvider().getChannel());
            properties.put(StringCipher.decrypt(""), GAID);
            properties.put(StringCipher.decrypt(""), !TextUtils.isEmpty(CommonParams.getToken()));
            properties.put(StringCipher.decrypt(""), ServiceRouter.getInstance().getBeProvider().getPrdId());
            properties.put(StringCipher.decrypt(""), AppPrefs.getCachedToken());

            properties.put(StringCipher.decrypt(""), String.valueOf(AppUtils.getAppVersionCode()));

            properties.put(StringCipher.decrypt(""), GAID);
            properties.put(StringCipher.decrypt(""), AppUtils.getAppVersionCode());
            properties.put(StringCipher.decrypt(""), 311);
            properties.put(StringCipher.decrypt(""), DeviceInfo.getOsVersion());
            SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
        } catch (Exception ignore) {
        }

        SensorsDataAPI.sharedInstance().setTrackEventCallBack(
                new SensorsDataTrackEventCallBack() {
                    @Override
                    public boolean onTrackEvent(String s, JSONObject jsonObject) {
                        if (s.equals(StringCipher.decrypt("")) || s.equals(StringCipher.decrypt(""))) {
                            // flush at most once per day
                            if (Calendar.getInstance().get(Calendar.DAY_OF_YEAR) != SpUtils.getInt(dayKey, 0)) {
                                StatsTracker.getInstance(context).flush();
                                ThreadDispatcher.postBackgroundDelayed(() -> SensorsDataAPI.sharedInstance().flush(), 300L);

                                SpUtils.putInt(dayKey, Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
                            }
                        }
                        return true;
                    }
                }
        );


        SensorsDataAPI.sharedInstance().addEventListener(new SAEventListener() {
            @Override
            public void trackEvent(JSONObject jsonObject) {
                try {
                    if (jsonObject.getString(StringCipher.decrypt("")).equals(StringCipher.decrypt(""))) {
                        ThreadDispatcher.postBackgroundDelayed(() -> {
                            SensorsDataAPI.sharedInstance().flush();
                            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                System.out.println("code to eat roast chicken");
                            }
                        }, 1000L);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            @Override
            public void login() {

            }

            @Override
            public void logout() {

            }

            @Override
            public void identify() {

            }

            @Override
            public void resetAnonymousId() {

            }
        });


        SensorsDataAPI.sharedInstance().enableLog(isDebug);

        enableAutoTrack2();

        trackInstall();


        replaceProxies();

        replaceProxies();
    }

    public static void showWebView(WebView webView) {
        if (webView != null) {
            SensorsDataAPI.sharedInstance().showUpX5WebView(webView, true);
        }
    }

    private static List<String> cachedList = new ArrayList<>();

    public static void setCachedList(List<String> list) {
        cachedList = list;
        SpUtils.putString(StringCipher.decrypt(""), JSON.toJSONString(list));

    }

    public static List<String> getCachedList() {
        if (CollectionUtils.isNotEmpty(cachedList)) {
            return cachedList;
        } else {
            cachedList = JSON.parseArray(SpUtils.getString(StringCipher.decrypt("")), String.class);
            return cachedList;
        }
    }

    private static void trackInstall() {
        SensorsDataAPI.sharedInstance().trackInstallation(StringCipher.decrypt(""));
    }

    /**
     * replaces the cached analytics instances of another SDK with proxies to sensors data
     */
    public static void replaceProxies() {
        try {
            Class<?> demoClass = Class.forName(StringCipher.decrypt(""));
            Method method = demoClass.getDeclaredMethod(StringCipher.decrypt(""), new Class[]{String.class, JSONObject.class});
            method.setAccessible(true);

            Method instance = demoClass.getDeclaredMethod(StringCipher.decrypt(""));
            Object sensorsDataAPI = instance.invoke(null);

            Class<?> delegateClass = Class.forName(StringCipher.decrypt(""));

            Field field = delegateClass.getDeclaredField(StringCipher.decrypt(""));
            field.setAccessible(true);
            Object object = field.get(null);
            if (object instanceof Map<?, ?>) {
                Map<Object, Object> mCache = (Map<Object, Object>) object;
                for (Object _key : mCache.keySet()) {

                    mCache.put(_key, new SensorsAnalyticsProxy((SensorsDataAPI) sensorsDataAPI));
                }
                field.set(object, mCache);
            }
        } catch (Exception e) {
        }
    }

    /*************************************           analytics api			     *************************************/

    public static void setEnabled(boolean _enabled) {
        enabled = _enabled;
        SpUtils.putBoolean(StringCipher.decrypt(""), _enabled);
    }

    public static void trackEvent3(String key, JSONObject jsonObject) {
        if (TextUtils.isEmpty(key)) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }
        jsonObject = jsonObject == null ? new JSONObject() : jsonObject;
        SensorsDataAPI.sharedInstance().track(key, jsonObject);
    }

    public static void identifyUser(Context context) {
        SensorsDataAPI.sharedInstance().identify(IdentityProvider.getDistinctId(context));
        SensorsDataAPI.enableSDK();
    }


    private static void enableAutoTrack2() {
        try {
            List<SensorsDataAPI.AutoTrackEventType> eventTypeList = new ArrayList<>();
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_START);
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_END);
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_VIEW_SCREEN);
            SensorsDataAPI.sharedInstance().enableAutoTrack(eventTypeList);
            SensorsDataAPI.sharedInstance().trackFragmentAppViewScreen();
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    public static void registerSuperProperty(String value) {
        try {
            JSONObject object = new JSONObject();
            object.put(StringCipher.decrypt(""), value);
            SensorsDataAPI.sharedInstance().registerSuperProperties(object);
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
    }


}
