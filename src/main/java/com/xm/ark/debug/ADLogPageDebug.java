package com.xm.ark.debug;

import com.xm.ark.base.log.LogConfigE;

/** The log channels the debug page switches on when the app gives none. */
public class ADLogPageDebug {

    public static LogConfigE[] getLogConfigs() {
        // Every channel, in declaration order, as a new array on each call.
        return LogConfigE.values();
    }
}
