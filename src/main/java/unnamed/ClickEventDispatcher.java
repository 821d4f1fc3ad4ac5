package unnamed;

import org.greenrobot.eventbus.EventBus;

/** Posts the SDK's ad click events on the event bus for the app, once the SDK started. */
public class ClickEventDispatcher {

    private static final ClickEventDispatcher INSTANCE = new ClickEventDispatcher();

    /**
     * Volatile so a dispatch on another thread sees init; events dispatched before init are
     * dropped, not queued.
     */
    private volatile boolean started;

    public static ClickEventDispatcher getInstance() {
        return INSTANCE;
    }

    public void init() {
        started = true;
    }

    public void dispatch(ActionEvent event) {
        if (started) {
            EventBus.getDefault().post(event);
        }
    }
}
