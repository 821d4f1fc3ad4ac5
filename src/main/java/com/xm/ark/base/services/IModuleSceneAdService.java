package com.xm.ark.base.services;

import org.json.JSONObject;

/** The ad SDK's own module, as its statistics see it. */
public interface IModuleSceneAdService {

    /**
     * ModuleService registers a SceneAdModuleService, built on the application context, for this
     * interface.
     */
    boolean isDisableAndroidId();

    void trackEvent(String eventName, JSONObject properties);

    boolean hasCsjUroiSdkInit();

    int getSDKVersionCode();
}
