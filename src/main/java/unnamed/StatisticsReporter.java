/*
 * Each public method turns one ad statistic into a call to the private track. track copies the
 * record's fields into a JSON object, adds name/value pairs, and hands the event to the SDK's
 * statistics reporter. AD_SESSIONS links a position to its latest show session, so a show result
 * can carry one when the caller has none. copyStatsFromBean and applyLimitConfig fill a bean from
 * its position config before the bean is reported.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.obraren.step_obraren.StringCipher;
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
 * The ad SDK's statistics of requests, loads, shows and pools: each report is one event (its name hidden, as the
 * names of its values are) that carries the record's fields and the report's own values; the events go to the SDK's
 * tracker.
 */
public class StatisticsReporter {

    public static String logTag = StringCipher.decrypt("");

    /** The show session of each ad position, set when a worker shows. */
    private static final java.util.Map<String, String> AD_SESSIONS = new java.util.concurrent.ConcurrentHashMap<>();

    /**
     * Returns a new random UUID on each call; generateSessionId gives the same kind of id.
     */
    public static String createSessionId() {
        return UUID.randomUUID().toString();
    }

    public static String generateSessionId() {
        return createSessionId();
    }

    /**
     * Both values must be non-null, because the concurrent map rejects null keys and values. A
     * later call for the same position replaces the earlier session.
     */
    public static void setAdSession(String adPosId, String sessionId) {
        if (adPosId != null && sessionId != null) {
            AD_SESSIONS.put(adPosId, sessionId);
        }
    }

    /**
     * Limits are copied through applyLimitConfig first. The three predict fields are then read
     * from config directly, so this method needs a non-null config.
     */
    public static void copyStatsFromBean(StatisticsAdBean bean, PositionConfigBean config) {
        applyLimitConfig(bean, config);
        bean.setPredict(config.isAlgStrategy());
        bean.setPredictEcpm(config.getPredictEcpmMap());
        bean.setPredictId(config.getPredictId());
    }

    /**
     * A null config leaves the bean's limits as they were.
     */
    public static void applyLimitConfig(StatisticsAdBean bean, PositionConfigBean config) {
        if (config == null) {
            return;
        }
        bean.setShowLimit(config.getShowLimit());
        bean.setEcpmLimit(config.getEcpmLimit());
    }

    public static void reportAdRequest(StatisticsAdBean bean) {
        track(StringCipher.decrypt(""), bean);
    }

    public static void reportAdResult(StatisticsAdBean bean) {
        track(StringCipher.decrypt(""), bean);
    }

    /**
     * The values after the bean come in name, value pairs, which track reads two at a time.
     */
    public static void reportRequestTake(StatisticsAdBean bean, long startTime, long finishTime, long take) {
        track(StringCipher.decrypt(""), bean, StringCipher.decrypt(""), startTime, StringCipher.decrypt(""), finishTime, StringCipher.decrypt(""), take);
    }

    public static void reportUnitRequest(StatisticsAdBean bean) {
        track(StringCipher.decrypt(""), bean);
    }

    public static void reportLoadLimited(StatisticsAdBean bean, int limitCode) {
        track(StringCipher.decrypt(""), bean, StringCipher.decrypt(""), limitCode);
    }

    public static void reportLoadResult(StatisticsAdBean bean, int code, String message) {
        track(StringCipher.decrypt(""), bean, StringCipher.decrypt(""), code, StringCipher.decrypt(""), message);
    }

    public static void reportBiddingResult(StatisticsAdBean bean, boolean win, int price) {
        track(StringCipher.decrypt(""), bean, StringCipher.decrypt(""), win, StringCipher.decrypt(""), price);
    }

    public static void reportC2SBidResult(StatisticsAdBean bean, boolean win, int price) {
        track(StringCipher.decrypt(""), bean, StringCipher.decrypt(""), win, StringCipher.decrypt(""), price);
    }

    /**
     * The session id comes from the given session when there is one, else from the id last stored
     * for the bean's position. If neither exists, the value is null and track leaves that key out.
     */
    public static void reportShowResult(StatisticsAdBean bean, AdSessionInfo session, int code, String message) {
        track(StringCipher.decrypt(""), bean, StringCipher.decrypt(""), code, StringCipher.decrypt(""), message,
                StringCipher.decrypt(""), session != null ? session.getSessionId() : AD_SESSIONS.get(bean.getAdPosId()));
    }

    public static void reportShowState(StatisticsAdBean bean, int state) {
        track(StringCipher.decrypt(""), bean, StringCipher.decrypt(""), state);
    }

    public static void reportCacheState(StatisticsAdBean bean, String poolKey, int state, String positionId) {
        track(StringCipher.decrypt(""), bean, StringCipher.decrypt(""), poolKey, StringCipher.decrypt(""), state, StringCipher.decrypt(""), positionId);
    }

    public static void reportCloseStat(StatisticsAdBean bean) {
        track(StringCipher.decrypt(""), bean);
    }

    public static void reportExtraRewardStat(StatisticsAdBean bean) {
        track(StringCipher.decrypt(""), bean);
    }

    /**
     * A null errorInfo reports code 0 and a null message, and track drops the null message.
     */
    public static void reportStimulateFail(StatisticsAdBean bean, ErrorInfo errorInfo) {
        track(StringCipher.decrypt(""), bean, StringCipher.decrypt(""), errorInfo != null ? errorInfo.getCode() : 0,
                StringCipher.decrypt(""), errorInfo != null ? errorInfo.getMessage() : null);
    }

    public static void reportStimulateSuccess(StatisticsAdBean bean) {
        track(StringCipher.decrypt(""), bean);
    }

    public static void reportStatistics(StatisticsAdBean bean) {
        track(StringCipher.decrypt(""), bean);
    }

    public static void report(StatisticsAdBean bean, String poolKey, int action, String positionId) {
        track(StringCipher.decrypt(""), bean, StringCipher.decrypt(""), poolKey, StringCipher.decrypt(""), action, StringCipher.decrypt(""), positionId);
    }

    /**
     * With no record, the properties hold only the type and the message.
     */
    public static void report(int type, String message) {
        track(StringCipher.decrypt(""), null, StringCipher.decrypt(""), type, StringCipher.decrypt(""), message);
    }

    public static void report(LoadErrorStat stat) {
        track(StringCipher.decrypt(""), stat);
    }

    public static void report(ErrorStatisticsBean stat) {
        track(StringCipher.decrypt(""), stat);
    }

    public static void reportLoadStats(AdSessionInfo session) {
        track(StringCipher.decrypt(""), session);
    }

    public static void reportLoadSuccess(AdSessionInfo session) {
        track(StringCipher.decrypt(""), session);
    }

    public static void reportTrackStart(AdSessionInfo session) {
        track(StringCipher.decrypt(""), session);
    }

    /**
     * values holds alternating names and values. For ("code", 3, "msg", null), only code=3 is
     * added. An odd last name is ignored, because the loop needs i + 1 in range.
     */
    private static void track(String event, Object record, Object... values) {
        // Without the SDK's application context there is no reporter to send to, so the event is
        // dropped.
        if (AdSdkManager.getAppContext() == null) {
            return;
        }
        JSONObject properties;
        try {
            // fastjson serializes the record and org.json parses it back, so pairs can be added.
            // The record's fields come first, and a pair with the same name overwrites one of
            // them.
            properties = record != null ? new JSONObject(JSON.toJSONString(record)) : new JSONObject();
            for (int i = 0; i + 1 < values.length; i += 2) {
                if (values[i + 1] != null) {
                    properties.put(String.valueOf(values[i]), values[i + 1]);
                }
            }
        } catch (JSONException e) {
            // If parsing or a put fails, the event is still sent, but with no properties.
            properties = new JSONObject();
        }
        // Fully qualified, because this class has the same simple name as the SDK's reporter.
        com.xm.ark.statistics.StatisticsReporter.getInstance(AdSdkManager.getAppContext()).trackEvent2(event, properties);
    }
}
