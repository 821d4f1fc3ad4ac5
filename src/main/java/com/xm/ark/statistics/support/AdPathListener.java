package com.xm.ark.statistics.support;

import com.xm.ark.base.common.ad.SceneAdPath;

/** Told the ad path (the entrance and source of an activity) once it is known. */
public interface AdPathListener {

    /**
     * Called once the path is known.
     */
    void onAdPathReady(SceneAdPath adPath, boolean customAdPath);
}
