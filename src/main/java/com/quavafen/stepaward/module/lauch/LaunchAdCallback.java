/*
 * A single shared Kotlin no-argument callback that runs LaunchAdActivity.onLaunchAdCallback when
 * invoked and returns null.
 */
package com.quavafen.stepaward.module.lauch;

import kotlin.jvm.functions.Function0;

public final class LaunchAdCallback implements Function0 {
    public static final LaunchAdCallback INSTANCE = new LaunchAdCallback();

    private LaunchAdCallback() {
    }

    @Override
    public final Object invoke() {
        LaunchAdActivity.onLaunchAdCallback();
        return null;
    }
}
