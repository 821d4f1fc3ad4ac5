package com.xm.ark.adcore.core.managers;

import com.xm.ark.adcore.ad.loader.ShowCountManager;

/** Sets up the SDK's managers that keep state across starts. */
public class ManagersInitializer {

    public void init() {
        // Called only to create both singletons now; the returned instances are not kept.
        ShowCountManager.getInstance();
        BidRecordManager.getInstance();
    }
}
