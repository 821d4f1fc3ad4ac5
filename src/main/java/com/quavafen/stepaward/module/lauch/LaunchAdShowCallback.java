/*
 * Binds a LaunchAdActivity and a flag at construction, so that a later invocation calls onAdShown
 * with the value captured then.
 */
package com.quavafen.stepaward.module.lauch;

import kotlin.jvm.functions.Function0;

// Forwards the flag to LaunchAdActivity when invoked.
public final class LaunchAdShowCallback implements Function0 {
    public final LaunchAdActivity activity;
    public final boolean showCountdown;

    public LaunchAdShowCallback(LaunchAdActivity launchAdActivity, boolean showCountdown) {
        this.activity = launchAdActivity;
        this.showCountdown = showCountdown;
    }

    @Override
    public final Object invoke() {
        // Each invocation repeats the call with the same stored flag and then returns null.
        this.activity.onAdShown(this.showCountdown);
        return null;
    }
}
