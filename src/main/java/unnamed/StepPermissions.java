package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The switches of step syncing, kept in the "step_permissions" preferences: sync paused or off, and whether the
 * day's steps are to be taken from the server again (asked for, or never done on this install).
 */
public class StepPermissions {

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("step_permissions", Context.MODE_PRIVATE);
    }

    public static boolean isSyncPaused(Context context) {
        return preferences(context).getBoolean("sync_paused", false);
    }

    public static boolean isSyncDisabled(Context context) {
        return preferences(context).getBoolean("sync_disabled", false);
    }

    public static boolean isResetPending(Context context) {
        return preferences(context).getBoolean("reset_pending", false);
    }

    /**
     * The apply call writes in the background, but a read right after sees the new value in this
     * process.
     */
    public static void setResetPending(Context context, boolean pending) {
        preferences(context).edit().putBoolean("reset_pending", pending).apply();
    }

    public static boolean isResetRequired(Context context) {
        // True until setResetDone has run once, so a fresh install always needs a reset.
        return !preferences(context).getBoolean("reset_done", false);
    }

    /**
     * Package-private: only a successful reset should mark it done.
     */
    static void setResetDone(Context context) {
        preferences(context).edit().putBoolean("reset_done", true).apply();
    }
}
