// Replacement for the launch library's base config (com.noah.tool.launch), which no registry serves: the app's
// start hands it the Application, and it runs the config's hooks in the order their names give, starting the ad
// SDK with the params that the config builds.
package com.noah.tool.launch;

import android.app.Application;

import com.blankj.utilcode.util.ProcessUtils;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.core.SceneAdParams;

public abstract class BaseLaunchConfig {

    public void onPreInit(Application application) {
    }

    public void onInit(Application application, boolean isMainProcess) {
    }

    public abstract SceneAdParams createSceneAdParams(Application application);

    public abstract void onPostInit(Application application);

    public abstract void onLaunchMessage(String message);

    public void launch(Application application) {
        onPreInit(application);
        onInit(application, ProcessUtils.isMainProcess());
        AdSdkManager.initSdk(application, createSceneAdParams(application));
        onPostInit(application);
    }
}
