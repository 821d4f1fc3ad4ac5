package com.quavafen.stepaward.module.main;

import kotlin.jvm.functions.Function0;

public final class MainActivityCallback implements Function0 {
    public final MainActivity activity;

    public MainActivityCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        this.activity.handleDeferredAction();
        return null;
    }
}
