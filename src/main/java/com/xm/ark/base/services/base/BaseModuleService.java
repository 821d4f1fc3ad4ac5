package com.xm.ark.base.services.base;

import android.app.Application;

/**
 * A module of the SDK, started with the application.
 */
public abstract class BaseModuleService {

    protected Application application;

    /**
     * Subclasses see a null application until this has run.
     */
    public void init(Application app) {
        application = app;
    }
}
