/*
 * Gives each ad form a fixed int code, read through getType; ERROR is -1 and OTHER is 0.
 */
package com.xm.ark.adcore.global;

/** The form of an ad. */
public enum AdSourceType {
    ERROR(-1), OTHER(0), REWARD_VIDEO(1), FULL_VIDEO(2), INTERACTION(3), SPLASH(4), BANNER(5), FEED(6);

    private final int type;

    AdSourceType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
