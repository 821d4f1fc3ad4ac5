/*
 * Holds one shared list of activities that callers add to and remove from, together with a public
 * static flag for being in the background.
 */
package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用内页面栈, 以及应用是否在后台
 */
public class ActivityStackManager {

    public static boolean isInBackground;

    private static final ActivityStackManager INSTANCE = new ActivityStackManager();

    /**
     * The list holds strong references, so an activity stays reachable until removeActivity is
     * called for it. If an activity was added twice, one remove drops only its first entry.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityStackManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }
}
