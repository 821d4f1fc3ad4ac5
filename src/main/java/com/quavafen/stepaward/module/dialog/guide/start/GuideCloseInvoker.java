package com.quavafen.stepaward.module.dialog.guide.start;

import unnamed.Provider;

public final class GuideCloseInvoker implements Provider {
    public final GuideRewardStartDialog dialog;

    public GuideCloseInvoker(GuideRewardStartDialog guideRewardStartDialog) {
        this.dialog = guideRewardStartDialog;
    }

    @Override // unnamed.Provider
    public final Object invoke() {
        this.dialog.handleClose();
        return null;
    }
}
