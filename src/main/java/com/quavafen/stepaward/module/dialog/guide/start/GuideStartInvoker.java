package com.quavafen.stepaward.module.dialog.guide.start;

import unnamed.Provider;

public final class GuideStartInvoker implements Provider {
    public final GuideRewardStartDialog dialog;

    public GuideStartInvoker(GuideRewardStartDialog guideRewardStartDialog) {
        this.dialog = guideRewardStartDialog;
    }

    @Override // unnamed.Provider
    public final Object invoke() {
        this.dialog.handleStart();
        return null;
    }
}
