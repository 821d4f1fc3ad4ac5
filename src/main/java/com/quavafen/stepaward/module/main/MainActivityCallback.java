package com.quavafen.stepaward.module.main;

import unnamed.Provider;

public final class MainActivityCallback implements Provider {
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
