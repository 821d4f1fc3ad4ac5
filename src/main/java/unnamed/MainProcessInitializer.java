package unnamed;

import android.app.Application;

import com.xm.ark.statistics.StatisticsReporter;

/** What the SDK starts only in the app's main process: the statistics it held back are sent. */
public class MainProcessInitializer {

    public static void init(Application application) {
        // Sends the held-back statistics once. Call it only from the main process.
        StatisticsReporter.getInstance(application).flushPendingEvents(false);
    }
}
