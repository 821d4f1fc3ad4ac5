package com.xm.ark.adcore.core;

/** The feature flags the app hands to the SDK, and whether they apply. */
public class FlagManager {

    private static final FlagManager INSTANCE = new FlagManager();

    private String flags;
    /**
     * Starts true, so the flags apply until setEnabled(false) is called.
     */
    private boolean enabled = true;

    public static FlagManager getInstance() {
        return INSTANCE;
    }

    public void setFlags(String flags) {
        this.flags = flags;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
