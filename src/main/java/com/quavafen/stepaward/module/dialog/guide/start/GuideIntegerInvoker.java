package com.quavafen.stepaward.module.dialog.guide.start;

import unnamed.Callback2;

public final class GuideIntegerInvoker implements Callback2 {
    public final GuideRewardStartDialog dialog;

    public GuideIntegerInvoker(GuideRewardStartDialog guideRewardStartDialog) {
        this.dialog = guideRewardStartDialog;
    }

    @Override // unnamed.Callback2
    public final Object invoke(Object obj) {
        this.dialog.handleValue((Integer) obj);
        return null;
    }
}
