package unnamed;

import org.greenrobot.eventbus.EventBus;

/**
 * Tells the app that the user signed in with the SDK's server, as a LoginSucceed event on the EventBus.
 */
public class LoginNotifier {

    private static final LoginNotifier INSTANCE = new LoginNotifier();

    public static LoginNotifier getInstance() {
        return INSTANCE;
    }

    /**
     * Only subscribers on the default EventBus at posting time get it, since the event is not
     * sticky.
     */
    public void notifyLogin() {
        EventBus.getDefault().post(new LoginSucceed());
    }

    /** The event that a sign-in posts. */
    public static class LoginSucceed {
    }
}
