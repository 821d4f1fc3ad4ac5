package unnamed;

import android.os.Handler;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class BatchedEventReporter implements EventSink, Runnable, ResultListener {

    private final EventBatch eventBatch;
    private Handler handler;

    /**
     * Delay before a scheduled flush runs.
     */
    private static final long DELAY_MILLIS = TimeUnit.SECONDS.toMillis(15);

    private volatile boolean scheduled;

    public BatchedEventReporter(JsonCallback callback) {

        eventBatch = new EventBatch(callback, this);
        handler = LogUtil.getHandler(com.obraren.step_obraren.StringCipher.transformString(""));

        eventBatch.initialize();
        eventBatch.flushIfAtLeast(1);

        onResult(1);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void flush() {
        eventBatch.flush();
    }

    public void submit(JSONObject event) {
        eventBatch.addEvent(event);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void report(String key, JSONObject event) {
        eventBatch.addKeyedEvent(key, event);
        eventBatch.flushIfAtLeast(20);
        onResult(3);
    }

    /**
     * Schedules a delayed flush unless one is already pending.
     *
     * @param reason code that is written to the log
     */
    @Override
    public void onResult(int reason) {
        LogUtil.log(com.obraren.step_obraren.StringCipher.transformString("") + reason);
        if (scheduled) {
            return;
        }
        scheduled = true;

        LogUtil.log(com.obraren.step_obraren.StringCipher.transformString("") + reason);

        handler.postDelayed(this, DELAY_MILLIS);
    }

    @Override
    public void run() {
        scheduled = false;

        eventBatch.flush();
    }
}
