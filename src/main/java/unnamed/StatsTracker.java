package unnamed;

import android.content.Context;

/**
 * The SDK's own statistics uploader (the ad SDK's statistics issue writes its tracking); SensorsManager
 * flushes it once a day.
 */
public class StatsTracker {
    private static StatsTracker instance;

    public static synchronized StatsTracker getInstance(Context context) {
        if (instance == null) {
            instance = new StatsTracker();
        }
        return instance;
    }

    /**
     * Nothing is queued until events are tracked.
     */
    public void flush() {
    }
}
