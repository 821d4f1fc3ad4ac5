/*
 * Finishes an activity unless its exact class is in the excluded list (a subclass of a listed
 * class is still finished); a null list finishes every activity passed in.
 */
package com.obraren.tool.utils;

import android.app.Activity;

import java.util.List;

public class ActivityHelper {

    /**
     * 主开关关闭后, 回到前台的页面除排除列表中的以外都关闭
     */
    public static void handleResumedActivity(Activity activity, List<Class<?>> excluded) {
        if (excluded == null || !excluded.contains(activity.getClass())) {
            activity.finish();
        }
    }
}
