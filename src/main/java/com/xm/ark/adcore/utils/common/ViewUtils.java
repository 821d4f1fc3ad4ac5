package com.xm.ark.adcore.utils.common;

import android.view.View;

/** Shows or hides a view that a layout may not hold. */
public class ViewUtils {

    public static void show(View view) {
        // A null view is skipped, so layouts without the view are fine.
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void hide(View view) {
        if (view != null) {
            // GONE, so the hidden view also gives up its space in the layout.
            view.setVisibility(View.GONE);
        }
    }
}
