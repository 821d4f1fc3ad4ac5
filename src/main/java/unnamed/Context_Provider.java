package unnamed;

import android.app.Activity;

/**
 * Tells which activities are left out of the tool layer's pages (upgrade dialogs and the like).
 */
public interface Context_Provider {

    /**
     * True when the activity is left out of the tool layer's pages.
     */
    boolean isExcluded(Activity activity);
}
