package com.quavafen.stepaward.module.lauch;

import unnamed.Provider;

public final class LaunchActivityCallback implements Provider {
    public static final LaunchActivityCallback INSTANCE = new LaunchActivityCallback();

    private LaunchActivityCallback() {
    }

    @Override
    public final Object invoke() {
        LaunchActivity.onLaunchCallback();
        return null;
    }
}
