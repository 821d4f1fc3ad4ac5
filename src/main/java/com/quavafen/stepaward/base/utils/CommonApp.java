/*
 * Application subclass that starts the app's services in a fixed order. It stores a static
 * instance, hands the Application to utilcode, registers ARouter route tables and builds the
 * analytics config around one server address. It then runs the launch config, resolves the push,
 * module and upgrade services through ARouter, and subscribes the activity manager service to
 * ActivityTracker. Route registration comes before ToolInitializer and before every navigation
 * call.
 */
package com.quavafen.stepaward.base.utils;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.obraren.step_obraren.StringCipher;
import com.obraren.step_obraren.application.AppLaunchConfig;
import com.obraren.tool.bucket.AnalyticsConfig;
import com.obraren.tool.bucket.ToolInitializer;
import com.obraren.tool.router.service.IForceUpgradeService;
import com.obraren.tool.router.service.IPushService;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.base.router.IActivityManager;
import com.quavafen.stepaward.base.router.IModuleStepService;
import com.quavafen.stepaward.base.router.IModuleWidgetService;
import com.xm.ark.channel.library.ChannelUtils;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.Enumeration;
import java.util.Set;
import java.util.TreeSet;

import unnamed.ActivityTracker;

/**
 * 应用入口: 注册路由表, 启动工具层, 按启动配置启动广告 SDK, 启动推送、计步、小组件刷新与升级检查, 把页面生命周期交给页面管理服务
 */
public class CommonApp extends Application {

    private static final String ROUTES_DIR = "com/alibaba/android/arouter/routes";

    /**
     * Set at the start of onCreate; getInstance returns null before then.
     */
    private static CommonApp instance;

    /**
     * Guards registerRouteTables so that a second call in the same process registers nothing.
     */
    private static boolean routesRegistered;

    public static CommonApp getInstance() {
        return instance;
    }

    public Context getContext() {
        return getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // utilcode 先拿到 Application: 启动中的请求在网络线程里就会用到它
        Utils.init(this);
        // Runs before ToolInitializer.init, the launch config and the navigation calls below, so
        // that route lookups made during the rest of onCreate can find their providers.
        registerRouteTables();
        // 服务器地址: 接口与神策埋点都指向 server_url
        String server = getString(R.string.server_url);
        // The normal and test URLs get the same server, so switching test mode does not change the
        // address; each sensors URL is that server plus a suffix from StringCipher.decrypt.
        ToolInitializer.init(this, new AnalyticsConfig.Builder()
                .setApiBaseUrl(server)
                .setTestBaseUrl(server)
                .setSensorsUrl(server + StringCipher.decrypt(""))
                .setSensorsTestUrl(server + StringCipher.decrypt(""))
                .setChannelName(ChannelUtils.getChannel(this))
                .build());
        new AppLaunchConfig().launch(this);
        // ARouter's navigation by class returns null when no provider is registered for the type,
        // so push setup is then skipped.
        IPushService pushService = ARouter.getInstance().navigation(IPushService.class);
        if (pushService != null) {
            pushService.initPush(this);
        }
        // 计步、桌面小组件刷新与升级检查: 各模块的路由服务在首次取用时启动
        ARouter.getInstance().navigation(IModuleStepService.class);
        ARouter.getInstance().navigation(IModuleWidgetService.class);
        ARouter.getInstance().navigation(IForceUpgradeService.class);
        // The provider can be passed straight to addListener because IActivityManager also extends
        // ActivityTracker.LifecycleCallback.
        ActivityTracker.addListener(ARouter.getInstance().navigation(IActivityManager.class));
    }

    /**
     * Registers the route tables as ARouter's auto-register plugin does in an Android build: it finds the tables
     * (roots, provider groups, interceptor groups) in com.alibaba.android.arouter.routes and has LogisticsCenter
     * register each before ARouter.init loads them. The JVM has no dex files for ARouter's own scan, so the tables
     * are found on the class path.
     */
    private static void registerRouteTables() {
        if (routesRegistered) {
            return;
        }
        // The flag is set before scanning, so a failed scan is not retried.
        routesRegistered = true;
        try {
            // The TreeSet drops duplicates when the same directory appears under several
            // class-path roots, and it registers tables in sorted name order: Interceptors, then
            // Providers, then Root for the same module suffix.
            Set<String> tables = new TreeSet<>();
            // One URL comes back for each class-path root that contains the routes directory.
            Enumeration<URL> dirs = CommonApp.class.getClassLoader().getResources(ROUTES_DIR);
            while (dirs.hasMoreElements()) {
                // Only file-system directories work here: a jar URL makes the File constructor
                // throw, which jumps to the catch, so no table is registered at all.
                String[] files = new File(dirs.nextElement().toURI()).list();
                // list() gives null when the path is not a readable directory; the empty array
                // lets the scan continue with the next root.
                for (String file : files == null ? new String[0] : files) {
                    // Only root, provider-group and interceptor-group tables match:
                    // ARouter$$Root$$app.class passes, while ARouter$$Group$$main.class does not.
                    if (file.matches("ARouter\\$\\$(Root|Providers|Interceptors)\\$\\$\\w+\\.class")) {
                        // The class name is the dotted directory plus the file name without its
                        // six-character ".class" ending, so ARouter$$Root$$app.class becomes
                        // com.alibaba.android.arouter.routes.ARouter$$Root$$app.
                        tables.add(ROUTES_DIR.replace('/', '.') + "." + file.substring(0, file.length() - 6));
                    }
                }
            }
            // register is looked up with getDeclaredMethod and made accessible, so it can be
            // called whatever its visibility; if it is missing, the catch skips every table.
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : tables) {
                register.invoke(null, table);
            }
        } catch (Exception e) {
            // Failures are only printed, and onCreate carries on; routes from tables that were not
            // registered are then not found.
            e.printStackTrace();
        }
    }
}
