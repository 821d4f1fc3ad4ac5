package com.xm.ark.statistics;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum$ADN;
import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum$Operate;
import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum$UnionType;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.device.Md5Utils;
import com.xm.ark.statistics.third_party.ThirdPartyStatistics;
import com.obraren.step_obraren.StringCipher;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdStatistics;
import unnamed.ServiceFactory;
import unnamed.StatsTracker;
import unnamed.UroiAdLog;
import unnamed.UroiReporter;

public class StatisticsReporter {

    private static StatisticsReporter instance;
    private Context appContext;
    private StatisticsUploader uploader;

    private List<PendingEvent> pendingEvents;

    private StatisticsReporter(Context context) {
        appContext = context.getApplicationContext();
        uploader = new StatisticsUploader(appContext);
    }

    private static volatile String pendingExtra = null;
    /**
     *  设置下一个事件里，需要添加的自定义数据
     */
    public static void setPendingExtra(String pendingExtra) {
        StatisticsReporter.pendingExtra = pendingExtra;
    }

    public static StatisticsReporter getInstance(Context context) {
        if (instance == null) {
            synchronized (StatisticsReporter.class) {
                if (instance == null) {
                    instance = new StatisticsReporter(context);
                }
            }
        }

        return instance;
    }

    private UROIAdEnum$ADN parseAdNetwork(String adNetwork) {
        if (StringCipher.decode("").equals(adNetwork)) {
            return UROIAdEnum$ADN.bytedance_pangle;
        } else if (StringCipher.decode("").equals(adNetwork)) {
            return UROIAdEnum$ADN.gdt;
        } else if (StringCipher.decode("").equals(adNetwork)) {
            return UROIAdEnum$ADN.baidu;
        }
        return UROIAdEnum$ADN.other;
    }


    // 将两个参数添加到现存的jsonStr的json对象中的公共参数对象里，最终返回新的json串；解析失败时返回原串
    public static String appendParamsToJson(String originJsonStr, String key, String value) {
        try {
            JSONObject jsonObject = new JSONObject(originJsonStr);

            JSONObject commonParamObject = jsonObject.optJSONObject(StringCipher.decode(""));
            if (commonParamObject == null) {
                commonParamObject = new JSONObject();
                jsonObject.put(StringCipher.decode(""), commonParamObject);
            }

            commonParamObject.put(StringCipher.decode(""), key);
            commonParamObject.put(StringCipher.decode(""), value);

            return jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return originJsonStr;
    }

    private class PendingEvent {
        String eventName;
        JSONObject params;

        public PendingEvent(String eventName, JSONObject params) {
            this.eventName = eventName;
            this.params = params;
        }
    }

    private void queuePendingEvent(String title, JSONObject extra) {
        if (pendingEvents == null) {
            pendingEvents = new ArrayList<>();
        }

        pendingEvents.add(new PendingEvent(title , extra));
    }

    /**
     * 上报广告模块-广告请求行为
     */
    public void reportAdRequest(SceneAdRequest adPath, String requestType, String requestId, int errorCode, @Nullable Map<String, Object> extraInfo, Map<String, Object> appInfo) {
        AdStatistics.getInstance(appContext).reportAdRequest(adPath, requestType, requestId, errorCode, extraInfo, appInfo);
    }

    public void trackEvent2(String title, JSONObject extra) {
        if (ModuleService.getService(IModuleSceneAdService.class).isDisableAndroidId()) {
            // 此种情况下，先暂存事件，稍后再上报
            queuePendingEvent(title, extra);
        } else {
            uploader.uploadAsync(title, extra);
        }
    }

    /**
     * 上报广告模块-广告请求结果行为
     */
    public void reportAdResult(int adPathEntrance, String requestType, String adChannel, String adStyleType, String adPosition) {
        AdStatistics.getInstance(appContext).reportAdResult(adPathEntrance, requestType, adChannel, adStyleType, adPosition);
    }

    public void uploadEvent(String eventStr) {
        try {
            JSONObject params = new JSONObject();
            params.put(StringCipher.decode(""), eventStr);
            if (!TextUtils.isEmpty(pendingExtra)) {
                params.put(StringCipher.decode(""), pendingExtra);
                pendingExtra = null;
            }
            trackEvent2(StringCipher.decode(""), params);

            // 三方定制统计上报
            ThirdPartyStatistics.getInstance()
                    .execUpload(appContext, StringCipher.decode(""), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void trackKeyValueEvent(String keyStr, String valueStr) {
        JSONObject extra = new JSONObject();
        try {
            extra.put(StringCipher.decode(""), keyStr);
            extra.put(StringCipher.decode(""), valueStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        trackEvent2(StringCipher.decode(""), extra);
    }


    /**
     * @param source  选填
     * @param adUrl   必填，为空时不上报
     * @param adTitle 选填
     */
    public void trackAdEvent(String source, String adUrl, String adTitle) {
        if (TextUtils.isEmpty(adUrl)) {
            return;
        }
        try {
            JSONObject json = new JSONObject();
            json.put(StringCipher.decode(""), adUrl);
            if (!TextUtils.isEmpty(adTitle)) {
                json.put(StringCipher.decode(""), adTitle);
            }
            if (!TextUtils.isEmpty(source)) {
                json.put(StringCipher.decode(""), source);
            }
            trackEvent2(StringCipher.decode(""), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void trackMapEvent(String eventStr, Map<?, ?> params) {
        try {
            JSONObject extra = null;
            if (params != null) {
                extra = new JSONObject(params);
            }
            trackEvent2(eventStr, extra);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void flushPendingEvents(boolean disableAndroidId) {
        if (!disableAndroidId) {
            if (pendingEvents != null) {
                for (PendingEvent pendingEvent : pendingEvents) {
                    trackEvent2(pendingEvent.eventName, pendingEvent.params);
                }

                pendingEvents.clear();
            }

            StatsTracker.getInstance(appContext).flush();
        }
    }


    public void trackDefaultEvent() {
        JSONObject params = new JSONObject();
        try {
            params.put(StringCipher.decode(""), StringCipher.decode(""));
            params.put(StringCipher.decode(""), StringCipher.decode(""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ModuleService.getService(IModuleSceneAdService.class).trackEvent(StringCipher.decode(""), params);
    }

    public void reportCommonInfo() {
        StatsTracker.getInstance(appContext).setSupport(new ServiceFactory().createSupport());
    }

    /**
     * 上报时间和页面
     */
    public void trackAndRecordEvent(final String currentTime, final String currentActivity) {
        JSONObject extra = new JSONObject();
        try {
            extra.put(StringCipher.decode(""), currentTime);
            extra.put(StringCipher.decode(""), currentActivity);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        trackEvent2(StringCipher.decode(""), extra);

        //进行显示错误检查
        ValidActivityRegistry.getInstance().register(currentActivity);
        ValidActivityRegistry.getInstance().checkActivity(currentActivity);
    }


    /**
     * @param activityName 传入activity名
     */
    public void trackSingleEvent(String activityName) {
        try {
            JSONObject params = new JSONObject();
            params.put(StringCipher.decode(""), activityName);
            //统计实现
            trackEvent2(StringCipher.decode(""), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报广告模块-广告事件
     */
    public void reportAdEvent(SceneAdRequest adPath,
                              String requestType, String requestId,
                              int errorCode, @Nullable Map<String, Object> extraInfo, Map<String, Object> appInfo) {
        AdStatistics.getInstance(appContext).reportAdEvent(adPath, requestType, requestId, errorCode, extraInfo, appInfo);
    }

    public void reportUroiAd(String scene_name,
                             @NonNull String amount_id, @NonNull UROIAdEnum$Operate ad_operation,
                             @NonNull String uroi_adn, @Nullable Double cpm, @Nullable String ad_style) {

        IModuleSceneAdService uroiService = ModuleService.getService(IModuleSceneAdService.class);
        if (!uroiService.hasCsjUroiSdkInit()) {
            return;
        }

        UroiAdLog.Builder builder = new UroiAdLog.Builder()
                .setAmountId(amount_id) // 广告位ID
                .setOperate(ad_operation) // 广告日志类型
                .setAdn(parseAdNetwork(uroi_adn)) // 广告引擎
                .setIsShow(ad_operation == UROIAdEnum$Operate.ad_show)
                .setSceneName(scene_name).setSdkVersion(String.valueOf(uroiService.getSDKVersionCode()));

        if (!TextUtils.isEmpty(ad_style)) {
            builder.setAdStyle(Md5Utils.MD5Encode(ad_style));
        }

        if (ad_operation == UROIAdEnum$Operate.ad_click || ad_operation == UROIAdEnum$Operate.ad_show) {
            if (cpm == null || cpm == 0) {
                builder.setUnionType(UROIAdEnum$UnionType.unknown_price);
            } else {
                builder.setUnionType(UROIAdEnum$UnionType.waterfall_target); //竞胜类型
                builder.setPrice(String.valueOf(cpm)); // 传入广告价格
            }
        }

        UroiReporter.report(builder.build());
    }

    public void reportAdError(String moduleName, String requestId,
                              String adDebugInfo, int errorCode,
                              Map<String, Object> appInfo) {
        AdStatistics.getInstance(appContext).reportAdError(moduleName, requestId, adDebugInfo, errorCode, appInfo);
    }
}
