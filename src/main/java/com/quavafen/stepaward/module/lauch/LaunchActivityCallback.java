/*
 * A single shared Kotlin no-argument callback that runs LaunchActivity.onLaunchCallback when
 * invoked.
 */
package com.quavafen.stepaward.module.lauch;

import kotlin.jvm.functions.Function0;

public final class LaunchActivityCallback implements Function0 {
    public static final LaunchActivityCallback INSTANCE = new LaunchActivityCallback();

    private LaunchActivityCallback() {
    }

    @Override
    public final Object invoke() {
        LaunchActivity.onLaunchCallback();
        // The function result is null, so callers get no value back.
        return null;
    }
}
