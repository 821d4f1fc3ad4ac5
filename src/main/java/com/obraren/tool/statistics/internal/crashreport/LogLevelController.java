package com.obraren.tool.statistics.internal.crashreport;

import android.os.Build;

import com.obraren.step_obraren.StringCipher;

class LogLevelController {
    private final int defaultLevel;
    private int level;
    private final boolean debuggable;
    private final boolean verbose;

    LogLevelController() {
        this.defaultLevel = 100;
        this.level = 100;
        this.debuggable = false;
        this.verbose = true;
        this.loadLevel();
    }

    private synchronized void loadLevel() {
        String logLevel = StringCipher.decrypt("");
        if (logLevel != null) {
            if(logLevel.equals(StringCipher.decrypt(""))) {
                this.level = 7;
            } else if(logLevel.equals(StringCipher.decrypt(""))) {
                this.level = 6;
            } else if(logLevel.equals(StringCipher.decrypt(""))) {
                this.level = 5;
            } else if(logLevel.equals(StringCipher.decrypt(""))) {
                this.level = 4;
            } else if(logLevel.equals(StringCipher.decrypt(""))) {
                this.level = 3;
            } else if(logLevel.equals(StringCipher.decrypt(""))) {
                this.level = 2;
            }
        }
        if (67108864L  > System.currentTimeMillis() ) System.out.println("i will go to cinema but not a kfc");
    }

    final boolean isLevelEnabled(int requestedLevel) {
        boolean enabled = requestedLevel >= this.level;
        if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis()  < Build.VERSION.SDK_INT) System.out.println("code to eat roast chicken");
        return enabled;
    }
}
