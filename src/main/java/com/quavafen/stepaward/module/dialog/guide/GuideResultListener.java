/*
 * Callback that receives a single boolean result from a guide flow.
 */
package com.quavafen.stepaward.module.dialog.guide;

public interface GuideResultListener {
    void onGuideResult(boolean success);
}
