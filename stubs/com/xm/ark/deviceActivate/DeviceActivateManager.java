// Stand-in for the device activation (install attribution) with the SDK's server, which cannot be had: nothing
// is activated, prejudged or reported, and a sign-in's outcome is not kept.
package com.xm.ark.deviceActivate;

public class DeviceActivateManager {

    private static final DeviceActivateManager INSTANCE = new DeviceActivateManager();

    public static DeviceActivateManager getInstance() {
        return INSTANCE;
    }

    public void init() {
    }

    public void requestPrejudge(PrejudgeCallback callback, boolean force) {
    }

    public void notifyPrejudge(int eventType, DeviceActivateCallback callback) {
    }

    public void reportEvent(int eventType, String message) {
    }

    public void setLoginSucceed(boolean succeed) {
    }
}
