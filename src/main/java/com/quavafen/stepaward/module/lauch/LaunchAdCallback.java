package com.quavafen.stepaward.module.lauch;

import unnamed.Provider;

public final class LaunchAdCallback implements Provider {
    public static final LaunchAdCallback INSTANCE = new LaunchAdCallback();

    private LaunchAdCallback() {
    }

    @Override
    public final Object invoke() {
        LaunchAdActivity.onLaunchAdCallback();
        return null;
    }
}
