package unnamed;

import android.text.format.DateUtils;

/** Counts the SDK's config requests of the day, which the server is told with each one. */
public class OperationCounter {

    private static final OperationCounter INSTANCE = new OperationCounter();

    private long day;
    private long count;

    public static OperationCounter getInstance() {
        return INSTANCE;
    }

    /** The requests made today, this one counted. */
    public synchronized long getTodayCount() {
        long now = System.currentTimeMillis();
        // On the first call of a new day, day 0 included, the count starts over, so that call
        // returns 1.
        if (!DateUtils.isToday(day)) {
            day = now;
            count = 0;
        }
        return ++count;
    }
}
