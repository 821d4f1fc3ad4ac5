package com.quavafen.stepaward.module.dialog.guide.start;

import kotlin.jvm.functions.Function1;

public final class GuideIntegerInvoker implements Function1 {
    public final GuideRewardStartDialog dialog;

    public GuideIntegerInvoker(GuideRewardStartDialog guideRewardStartDialog) {
        this.dialog = guideRewardStartDialog;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        this.dialog.handleValue((Integer) obj);
        return null;
    }
}
