package com.quavafen.stepaward.module.dialog.guide.start;

import kotlin.jvm.functions.Function0;

public final class GuideStartInvoker implements Function0 {
    public final GuideRewardStartDialog dialog;

    public GuideStartInvoker(GuideRewardStartDialog guideRewardStartDialog) {
        this.dialog = guideRewardStartDialog;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.dialog.handleStart();
        return null;
    }
}
