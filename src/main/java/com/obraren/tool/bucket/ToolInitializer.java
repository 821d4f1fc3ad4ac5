/*
 * Starts the shared tooling for an Application once: it keeps the app and the analytics config for
 * the static getters, initializes MMKV and ARouter, then activity tracking and networking. The
 * router-provided service, and crash reporting in debug builds only, start later on the main
 * thread. Both getters return null until init has run.
 */
package com.obraren.tool.bucket;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.mmkv.MMKV;
import com.obraren.tool.network.Network;
import com.obraren.tool.router.ServiceRouter;
import com.obraren.tool.statistics.CrashReportLauncher;
import com.obraren.tool.utils.AppKeyUtils;
import com.obraren.tool.utils.ThreadDispatcher;

import unnamed.ActivityLifecycleHandler;
import unnamed.ActivityTracker;

public class ToolInitializer {

    private static AnalyticsConfig config;

    private static Application application;

    public static void init(final Application app, AnalyticsConfig config) {
        ToolInitializer.config = config;
        ToolInitializer.application = app;
        MMKV.initialize(app);

        if (AppKeyUtils.isDebug()) {
            ARouter.openLog();
            ARouter.openDebug();
            ARouter.printStackTrace();
        }
        // ARouter's log and debug switches take effect only when set before init, which is why
        // they come first.
        ARouter.init(app);

        // Runs 2000 ms later on the main thread, after ARouter is already initialized.
        ThreadDispatcher.postMainDelayed(()-> ServiceRouter.getInstance().getDeProvider().init(app), 2000);



        ActivityTracker.init(app);
        Network.init(app);


        // 调试模式下延迟启动崩溃上报
        if (AppKeyUtils.isDebug()) {
            ThreadDispatcher.postMainDelayed(new Runnable() {
                @Override
                public void run() {
                    CrashReportLauncher.start(app);
                }
            }, 1000);
        }

        // Added after ActivityTracker.init, which has to come first.
        ActivityTracker.addListener(new ActivityLifecycleHandler());
    }

    public static Application getApplication() {
        return application;
    }

    public static AnalyticsConfig getConfig() {
        return config;
    }
}
