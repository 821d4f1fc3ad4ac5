package com.xm.ark.privacyAgreement;

/** The device data the user's privacy choices keep from the SDK. */
public class PrivacyConfig {

    public static final PrivacyConfig INSTANCE = new PrivacyConfig();

    /**
     * No setter exists, so both always read false.
     */
    private boolean userAgentDisabled;
    private boolean oaidDisabled;

    public boolean isUserAgentDisabled() {
        return userAgentDisabled;
    }

    public boolean isOaidDisabled() {
        return oaidDisabled;
    }
}
