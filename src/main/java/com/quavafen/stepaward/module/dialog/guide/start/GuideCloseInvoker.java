package com.quavafen.stepaward.module.dialog.guide.start;

import kotlin.jvm.functions.Function0;

public final class GuideCloseInvoker implements Function0 {
    public final GuideRewardStartDialog dialog;

    public GuideCloseInvoker(GuideRewardStartDialog guideRewardStartDialog) {
        this.dialog = guideRewardStartDialog;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.dialog.handleClose();
        return null;
    }
}
