package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.statistics.bean.AdSessionInfo;
import com.xm.ark.adcore.ad.statistics.bean.ErrorStatisticsBean;
import com.xm.ark.adcore.ad.statistics.bean.LoadErrorStat;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.core.bean.ErrorInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * The ad SDK's statistics of requests, loads, shows and pools: each report is one event, named after what it
 * reports, that carries the record's fields and the report's own values; the events go to the SDK's tracker.
 */
public class StatisticsReporter {

    public static String logTag = "AdStatistics";

    /** The show session of each ad position, set when a worker shows. */
    private static final java.util.Map<String, String> AD_SESSIONS = new java.util.concurrent.ConcurrentHashMap<>();

    public static String createSessionId() {
        return UUID.randomUUID().toString();
    }

    public static String generateSessionId() {
        return createSessionId();
    }

    public static void setAdSession(String adPosId, String sessionId) {
        if (adPosId != null && sessionId != null) {
            AD_SESSIONS.put(adPosId, sessionId);
        }
    }

    public static void copyStatsFromBean(StatisticsAdBean bean, PositionConfigBean config) {
        applyLimitConfig(bean, config);
        bean.setPredict(config.isAlgStrategy());
        bean.setPredictEcpm(config.getPredictEcpmMap());
        bean.setPredictId(config.getPredictId());
    }

    public static void applyLimitConfig(StatisticsAdBean bean, PositionConfigBean config) {
        if (config == null) {
            return;
        }
        bean.setShowLimit(config.getShowLimit());
        bean.setEcpmLimit(config.getEcpmLimit());
    }

    public static void reportAdRequest(StatisticsAdBean bean) {
        track("ad_request", bean);
    }

    public static void reportAdResult(StatisticsAdBean bean) {
        track("ad_config_result", bean);
    }

    public static void reportRequestTake(StatisticsAdBean bean, long startTime, long finishTime, long take) {
        track("ad_request_take", bean, "startTime", startTime, "finishTime", finishTime, "take", take);
    }

    public static void reportUnitRequest(StatisticsAdBean bean) {
        track("ad_unit_request", bean);
    }

    public static void reportLoadLimited(StatisticsAdBean bean, int limitCode) {
        track("ad_load_limited", bean, "limitCode", limitCode);
    }

    public static void reportLoadResult(StatisticsAdBean bean, int code, String message) {
        track("ad_load_result", bean, "code", code, "message", message);
    }

    public static void reportBiddingResult(StatisticsAdBean bean, boolean win, int price) {
        track("ad_bidding_result", bean, "win", win, "price", price);
    }

    public static void reportC2SBidResult(StatisticsAdBean bean, boolean win, int price) {
        track("ad_c2s_bid_result", bean, "win", win, "price", price);
    }

    public static void reportShowResult(StatisticsAdBean bean, AdSessionInfo session, int code, String message) {
        track("ad_show_result", bean, "code", code, "message", message,
                "showSessionId", session != null ? session.getSessionId() : AD_SESSIONS.get(bean.getAdPosId()));
    }

    public static void reportShowState(StatisticsAdBean bean, int state) {
        track("ad_show_state", bean, "state", state);
    }

    public static void reportCacheState(StatisticsAdBean bean, String poolKey, int state, String positionId) {
        track("ad_cache_state", bean, "poolKey", poolKey, "state", state, "cachePositionId", positionId);
    }

    public static void reportCloseStat(StatisticsAdBean bean) {
        track("ad_close", bean);
    }

    public static void reportExtraRewardStat(StatisticsAdBean bean) {
        track("ad_extra_reward", bean);
    }

    public static void reportStimulateFail(StatisticsAdBean bean, ErrorInfo errorInfo) {
        track("ad_stimulate_fail", bean, "code", errorInfo != null ? errorInfo.getCode() : 0,
                "message", errorInfo != null ? errorInfo.getMessage() : null);
    }

    public static void reportStimulateSuccess(StatisticsAdBean bean) {
        track("ad_stimulate_success", bean);
    }

    public static void reportStatistics(StatisticsAdBean bean) {
        track("ad_statistics", bean);
    }

    public static void report(StatisticsAdBean bean, String poolKey, int action, String positionId) {
        track("ad_pool_action", bean, "poolKey", poolKey, "action", action, "cachePositionId", positionId);
    }

    public static void report(int type, String message) {
        track("ad_strategy_error", null, "type", type, "message", message);
    }

    public static void report(LoadErrorStat stat) {
        track("ad_config_error", stat);
    }

    public static void report(ErrorStatisticsBean stat) {
        track("ad_store_error", stat);
    }

    public static void reportLoadStats(AdSessionInfo session) {
        track("ad_session_load", session);
    }

    public static void reportLoadSuccess(AdSessionInfo session) {
        track("ad_session_show", session);
    }

    public static void reportTrackStart(AdSessionInfo session) {
        track("ad_session_start", session);
    }

    private static void track(String event, Object record, Object... values) {
        if (AdSdkManager.getAppContext() == null) {
            return;
        }
        JSONObject properties;
        try {
            properties = record != null ? new JSONObject(JSON.toJSONString(record)) : new JSONObject();
            for (int i = 0; i + 1 < values.length; i += 2) {
                if (values[i + 1] != null && !TextUtils.isEmpty(String.valueOf(values[i]))) {
                    properties.put(String.valueOf(values[i]), values[i + 1]);
                }
            }
        } catch (JSONException e) {
            properties = new JSONObject();
        }
        com.xm.ark.statistics.StatisticsReporter.getInstance(AdSdkManager.getAppContext()).trackEvent2(event, properties);
    }
}
