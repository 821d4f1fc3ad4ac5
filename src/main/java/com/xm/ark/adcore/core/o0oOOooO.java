package com.xm.ark.adcore.core;

/** Hands the signed-in user's identity (empty on sign-out) to the SDK. */
public class o0oOOooO {

    public static void o0O0O0O(String userIdentify) {
        // Before the SDK is initialized, the value is only cached on AdSdkManager.
        if (AdSdkManager.isSdkInitialized()) {
            AdSdkManager.setUserIdentify(userIdentify);
        } else {
            AdSdkManager.setCachedUserId(userIdentify);
        }
    }
}
