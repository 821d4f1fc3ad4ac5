/*
 * One shared object that finds the ad manager service through ARouter, looking the provider up by
 * its interface type on each call.
 */
package com.obraren.tool.router;

import com.alibaba.android.arouter.launcher.ARouter;

import unnamed.AdManagerService;

public class RouterManager {

    private static final RouterManager INSTANCE = new RouterManager();

    public static RouterManager getInstance() {
        return INSTANCE;
    }

    /**
     * Null while no route provides the service.
     */
    public AdManagerService getAdManagerService() {
        return ARouter.getInstance().navigation(AdManagerService.class);
    }
}
