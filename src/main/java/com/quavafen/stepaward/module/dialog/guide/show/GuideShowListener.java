/*
 * Notified by GuideShowPresenter once its request completes, whether it succeeded or failed.
 */
package com.quavafen.stepaward.module.dialog.guide.show;

public interface GuideShowListener {
    void onGuideDismissed();
}
