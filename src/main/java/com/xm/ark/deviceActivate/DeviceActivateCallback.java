package com.xm.ark.deviceActivate;

/** The answer to an activation event. */
public interface DeviceActivateCallback {
}
