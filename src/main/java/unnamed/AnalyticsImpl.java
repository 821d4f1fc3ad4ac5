package unnamed;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * The request limits of the global config's frequency settings: an ad id may be requested at most freqAdIdCeil
 * times in freqTime seconds (code 1 when over), and requests of users of the fillAudience crowds are skipped at
 * fillSkipRate percent (code 2). Code 0 lets a request go.
 */
class AnalyticsImpl {

    static final int LIMIT_FREQUENCY = 1;
    static final int LIMIT_FILL_SKIP = 2;

    private static final AnalyticsImpl INSTANCE = new AnalyticsImpl();

    private final Map<String, Deque<Long>> requestTimes = new HashMap<>();
    private final Random random = new Random();
    private int freqTime;
    private int freqAdIdCeil;
    private int fillSkipRate;
    private List<String> fillAudience;

    static AnalyticsImpl getInstance() {
        return INSTANCE;
    }

    synchronized void report(int freqTime, int freqAdIdCeil, int fillSkipRate, List<String> fillAudience) {
        this.freqTime = freqTime;
        this.freqAdIdCeil = freqAdIdCeil;
        this.fillSkipRate = fillSkipRate;
        this.fillAudience = fillAudience;
    }

    synchronized int queryFlag(String adId, String sourceType, String crowdId, boolean bidding, boolean noEcpm) {
        // A freqTime or freqAdIdCeil of zero or below turns the frequency limit off.
        if (freqTime > 0 && freqAdIdCeil > 0) {
            Deque<Long> times = requestTimes.get(adId);
            // Sliding window: with freqTime 60, only requests from the last 60 000 ms count.
            long since = System.currentTimeMillis() - freqTime * 1000L;
            // Times are appended in order, so dropping from the head removes every expired one.
            while (times != null && !times.isEmpty() && times.peekFirst() < since) {
                times.pollFirst();
            }
            // With freqAdIdCeil 3 and three requests in the window, the next query gets code 1;
            // queries are not recorded, only track calls are.
            if (times != null && times.size() >= freqAdIdCeil) {
                return LIMIT_FREQUENCY;
            }
        }
        if (fillSkipRate > 0 && fillAudience != null && crowdId != null && fillAudience.contains(crowdId)
                && random.nextInt(100) < fillSkipRate) {
            return LIMIT_FILL_SKIP;
        }
        return 0;
    }

    synchronized void track(String sessionId, String adId, String sourceType) {
        // Every tracked request is stored per ad id; only queryFlag trims old entries.
        requestTimes.computeIfAbsent(adId, k -> new ArrayDeque<>()).addLast(System.currentTimeMillis());
    }

    /** A request's result: results do not change the limits. */
    void reportWithParams(String sessionId, String adId, String sourceType, int code, String message) {
    }
}
