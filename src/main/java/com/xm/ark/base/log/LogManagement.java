/*
 * Keeps the set of switched-on log channels in one shared instance, created when the class loads.
 */
package com.xm.ark.base.log;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Set;

/** Which of the SDK's log channels are on. */
public class LogManagement {

    private static final LogManagement INSTANCE = new LogManagement();

    private final Set<LogConfigE> enabled = EnumSet.noneOf(LogConfigE.class);

    public static LogManagement getInstance() {
        return INSTANCE;
    }

    /**
     * Replaces the set rather than extending it; null turns every channel off, and duplicates
     * collapse.
     */
    public void initEnableLog(LogConfigE[] configs) {
        enabled.clear();
        if (configs != null) {
            enabled.addAll(Arrays.asList(configs));
        }
    }

}
