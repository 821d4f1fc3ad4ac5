package com.xm.ark.base;

import android.app.Application;
import android.content.Context;

/** Holds the application for the SDK's base layer. */
public class BaseApplicationProxy {

    /**
     * Null until init is called. getContext returns whichever application was passed in last.
     */
    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static Context getContext() {
        return application;
    }
}
