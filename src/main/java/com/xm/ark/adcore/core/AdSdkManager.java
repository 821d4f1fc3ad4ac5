package com.xm.ark.adcore.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.liulishuo.filedownloader.FileDownloader;
import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;
import com.xm.ark.adcore.ad.controller.ChannelController;
import com.xm.ark.adcore.ad.loader.AdPreloader;
import com.xm.ark.adcore.ad.loader.config.AdConfigManager;
import com.xm.ark.adcore.ad.loader.manager.AdActionControl;
import com.xm.ark.adcore.core.launch.LaunchHandler;
import com.xm.ark.adcore.core.managers.ManagersInitializer;
import com.xm.ark.adcore.core.managers.ProcessLifecycleObserver;
import com.xm.ark.adcore.global.IProcess;
import com.xm.ark.adcore.oaid.OaidHelper;
import com.xm.ark.adcore.utils.prefs.ApInitializer;
import com.xm.ark.base.BaseApplicationProxy;
import com.xm.ark.base.beans.GeneralWinningDialogBean;
import com.xm.ark.base.beans.ali.IAliCallback;
import com.xm.ark.base.beans.wx.IWxCallback;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.common.account.UserEvent;
import com.xm.ark.base.log.LogConfigE;
import com.xm.ark.base.log.LogManagement;
import com.xm.ark.base.logout.LogoutUiStyle;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.net.SecureVerifier;
import com.xm.ark.base.net.imageLoader.ImageOptionUtils;
import com.xm.ark.base.services.IAliSdkService;
import com.xm.ark.base.services.IInnerBuyService;
import com.xm.ark.base.services.ISupportService;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.IWeChatService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.services.function.FunctionInnerBuy;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.base.wx.IWxLoginCallback;
import com.xm.ark.debug.ADLogPageDebug;
import com.xm.ark.debug.DebugPanel;
import com.xm.ark.debug.DebugPreferences;
import com.xm.ark.debug.check.DebugChecker;
import com.xm.ark.deviceActivate.DeviceActivateCallback;
import com.xm.ark.deviceActivate.DeviceActivateManager;
import com.xm.ark.deviceActivate.PrejudgeCallback;
import com.xm.ark.deviceActivate.PrejudgeNatureBean;
import com.xm.ark.deviceActivate.PrivacyManager;
import com.xm.ark.deviceActivate.operation.OperationCallback;
import com.xm.ark.deviceActivate.operation.OperationManager;
import com.xm.ark.encode.AESUtils;
import com.xm.ark.encode.EncodeUtils;
import com.xm.ark.privacyAgreement.PrivacyAgreementCallback;
import com.xm.ark.privacyAgreement.PrivacyCategoryManager;
import com.xm.ark.privacyAgreement.PrivacyConfig;
import com.xm.ark.sensorsdata.SensorsLifecycleCallbacks;
import com.xm.ark.sensorsdata.SensorsTracker;
import com.xm.ark.sensorsdata.StatisticsDataAUtils;
import com.xm.ark.standard.ImeiManager;
import com.xm.ark.standard.StandardCheckManager;
import com.xm.ark.statistics.StatisticsReporter;
import com.obraren.step_obraren.StringCipher;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActionEvent;
import unnamed.ActionEventData;
import unnamed.AdPreloadManager;
import unnamed.AsyncInitTask;
import com.xm.ark.channel.library.ChannelUtils;
import unnamed.ClickEventDispatcher;
import unnamed.DebugFlags;
import unnamed.GameInitializer;
import unnamed.MainProcessInitializer;
import unnamed.PreInitManager;
import unnamed.StartupTask;
import unnamed.StringDecryptor;

public class AdSdkManager {

    private static Application appContext;

    private static String currentProcessName;
    private static MdidInfo mdidInfo = new MdidInfo();
    private static SceneAdParams sceneAdParams;
    private static IWxCallback wxCallback;

    private static PendingConfig pendingConfig;

    private static boolean initialized;

    private static boolean sdkReady;
    private static String pendingChannel = null;
    private static IWxLoginCallback wxLoginCallback;
    private static String cachedUserId;
    private static boolean initCalled;

    private static void checkSdkReady() {
        if (!sdkReady) {
            throw new RuntimeException(StringCipher.decrypt(""));
        }
    }

    public static void notifyActivity(Activity activity) {
        PrivacyManager.getInstance().showPrivacyDialog(activity);
    }

    public static boolean isSdkInitialized() {
        return sdkReady;
    }

    /**
     *  获取请求头的信息
     */
    public static JSONObject buildRequestHeader() {
        if (sceneAdParams != null
                && sceneAdParams.getRequestHeaderHandler() != null) {
            JSONObject jsonObject = sceneAdParams.getRequestHeaderHandler().getRequestHeader();
            String cdid = Machine.getAndroidId(appContext);
            try {
                if (!jsonObject.has(StringCipher.decrypt(""))) {
                    String encryptCdid = !TextUtils.isEmpty(cdid) ?
                            EncodeUtils.encode(cdid) : "";
                    jsonObject.put(StringCipher.decrypt(""), encryptCdid);
                }
                if (!jsonObject.has(StringCipher.decrypt(""))) {
                    String encryptAndroidId = !TextUtils.isEmpty(cdid) ?
                            AESUtils.encrypt(cdid) : "";
                    jsonObject.put(StringCipher.decrypt(""), encryptAndroidId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return jsonObject;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            String cdid = Machine.getAndroidId(appContext);
            jsonObject.put(StringCipher.decrypt(""), getProductId());
            jsonObject.put(StringCipher.decrypt(""), StringCipher.decrypt(""));
            try {
                String encryptAndroidId = !TextUtils.isEmpty(cdid) ?
                        AESUtils.encrypt(cdid) : "";
                jsonObject.put(StringCipher.decrypt(""), encryptAndroidId);
                String encryptCdid = !TextUtils.isEmpty(cdid) ?
                        EncodeUtils.encode(cdid) : "";
                jsonObject.put(StringCipher.decrypt(""), encryptCdid);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * 获取激活结果
     */
    public static boolean checkPrejudgeNature(PrejudgeNatureBean bean) {
        return PrivacyManager.getInstance().isNatureUser(bean);
    }

    public static MdidInfo getMdidInfo() {
        return mdidInfo;
    }

    public static String getChannelName() {
        return resolveChannel(appContext);
    }

    public static boolean isNatureSatisfied() {
        return PrivacyManager.getInstance().isSdkEnabled();
    }

    private static void initModules() {
        Utils.init(appContext);
        //初始化
        MMKV.initialize(appContext);
        if (isDebug()) {
            MMKV.setLogLevel(MMKVLogLevel.LevelDebug);
        }
        //初始化小项目
        ModuleService.init(appContext);

        LogConfigE[] logConfigs = sceneAdParams.getLogConfig();
        if (logConfigs == null) {
            logConfigs = ADLogPageDebug.getLogConfigs();
            LogManagement.getInstance().initEnableLog(logConfigs);
        } else {
            LogManagement.getInstance().initEnableLog(logConfigs);
        }
        boolean isMainProcess = isCurrentProcess(appContext);
        if (isMainProcess) {
            appContext.registerActivityLifecycleCallbacks(new ActivityLifecycleTracker(sceneAdParams));
            //冷却相关
            appContext.registerActivityLifecycleCallbacks(AdActionControl.getInstance());
        }

        StatisticsReporter.getInstance(appContext).reportCommonInfo();
        if (isMainProcess && sceneAdParams != null &&  sceneAdParams.isEnableInnerTrack()) {
            appContext.registerActivityLifecycleCallbacks(new SensorsLifecycleCallbacks());
            //初始化神策
            StatisticsDataAUtils.init();

            StatisticsDataAUtils.start();
        }

        if (sceneAdParams != null) {
            DebugFlags.debugEnabled = sceneAdParams.isDebug();
            FlagManager.getInstance()
                    .setFlags(sceneAdParams.getFlags());
        }

        FileDownloader.setup(appContext);

        new ManagersInitializer().init();

         //设置广告配置
        AdConfigManager.getInstance().init();

        //对应的个隐私政策
        PrivacyCategoryManager.setCategory(sceneAdParams.getPrivacyCategory());
    }

    public static String getProductId() {
        return sceneAdParams != null ?  sceneAdParams.getPrdid() : "";
    }

    public static PendingConfig getPendingConfig() {
        return pendingConfig;
    }

    @MainThread
    public static void initSdk(Application context, SceneAdParams adParams) {


        if (sdkReady) {
            return;
        }

        if (adParams.isDebug()) {
            String adStr = adParams.getChannel();
            if (!TextUtils.isEmpty(adStr)) {
                //noinspection ResultOfMethodCallIgnored
                Integer.parseInt(adStr);
            }
        }

        Utils.init(context);
        appContext = context;

        LogUtils.setDebug(adParams.isDebug());
        sceneAdParams = adParams;
        BaseApplicationProxy.init(context);
        ApInitializer.init(context);
        SystemClock.currentThreadTimeMillis();
        PreInitManager.getInstance().init(appContext, sceneAdParams);

        //非主进程，不初始化一下步骤
        boolean isMainProcess = isMainProcess(context);
        if (!isMainProcess) {
            return;
        }
        prepareReflectionAccess();

        //处理单独的设备激活逻辑
        DeviceActivateManager.getInstance().init();

        //init user agent in main thread
        Machine.initUserAgent(appContext);
        if (!initCalled) {
            initModules();
        }

        //广告相关配置初始化
        AdConfigManager.getInstance().refreshConfig();

        /*
         * 在调用SDK初始化接口之前调用此方法设置各广告源的初始化key
         **/
        if (!TextUtils.isEmpty(adParams.getCsjAppId())) {
            adParams.setAppKeysByAdSource(StringCipher.decrypt(""), adParams.getCsjAppId());
        }

        if (!TextUtils.isEmpty(adParams.getGdtAppId())) {
            adParams.setAppKeysByAdSource(StringCipher.decrypt(""), adParams.getGdtAppId());
        }

        if (!TextUtils.isEmpty(adParams.getKuaiShouAppId())) {
            adParams.setAppKeysByAdSource(StringCipher.decrypt(""), adParams.getKuaiShouAppId());
        }
        if (!TextUtils.isEmpty(adParams.getMobvistaAppId()) || !TextUtils.isEmpty(adParams.getMobvistaAppKey())) {
            adParams.setAppKeysByAdSource(StringCipher.decrypt(""), adParams.getMobvistaAppId(), adParams.getMobvistaAppKey());
        }

        ImageOptionUtils.initImageLoaderConfig(appContext);

        //广告sdk工厂类初始化
        AdCoreManager.init(adParams);
        sdkReady = true;
        initCalled = false;
        if (isCurrentProcess(appContext)) {
            StatisticsReporter.getInstance(context).trackDefaultEvent();

            ProcessLifecycleObserver.register();

            runInitTasksAsync(context);
            MainProcessInitializer.init(appContext);
        }
        if (adParams.getMaxAdCacheMinute() >= 0) {
            AdPreloadManager.getInstance().setCacheExpiryMinutes(adParams.getMaxAdCacheMinute());
        }

        if (!TextUtils.isEmpty(adParams.getCsjGameAppId())) {
            initCsjGame();
        } else {
            StringCipher.decrypt("");
        }

        flushPendingChannel();

        ClickEventDispatcher.getInstance().init();

        if (isDebug()) {
            DebugChecker.getInstance().check(context);
        }

        new StartupTask().run(context);

    }

    public static void initDeviceActivate(Application context,
                                          boolean isEnableSign,
                                          boolean isShowPrivacyDialog) {
        appContext = context;
        PrivacyManager.getInstance().setSdkEnabled(isEnableSign, isShowPrivacyDialog);
    }

    private static void flushPendingChannel() {
        if (!TextUtils.isEmpty(pendingChannel)) {
            setActivityChannel(pendingChannel);
            pendingChannel = null;
        }
    }

    public static String buildSignedPhead(Context context) {

        JSONObject jsonObject = NetSeverUtils.getPheadJson(context);
        try {
            long currentTime = System.currentTimeMillis();
            jsonObject.put(StringCipher.decrypt(""), currentTime);
            String reqSign = EncodeUtils.sign(jsonObject);
            jsonObject.put(StringCipher.decrypt(""), reqSign);
            SecureVerifier.SecureVerifyAdHead(jsonObject);
        } catch (JSONException ignore) {
        }
        return jsonObject.toString();
    }

    public static void initOaid() {
        if (!sceneAdParams.isNeedInitOaid()) {
            throw new IllegalStateException(StringCipher.decrypt(""));
        }
        OaidHelper.getInstance(appContext).init(appContext, new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    public static void initImei() {
        if (!sceneAdParams.isNeedRequestIMEI()) {
            throw new IllegalStateException(StringCipher.decrypt(""));
        }

        ImeiManager.getInstance().requestImei(appContext);
    }

    private static void runInitTasksAsync(Application context) {
        ThreadUtils.runInGlobalWorkThread(() -> {

            if (sceneAdParams != null && sceneAdParams.isNeedInitOaid()) {
                initOaid();
            }

            if (sceneAdParams != null && sceneAdParams.isNeedRequestIMEI()) {
                initImei();
            }
            if(sceneAdParams!=null) {
                loginByAdHead2();
            }
            AsyncInitTask.execute();
        });
    }

    private static void initCsjGame() {
        StringCipher.decrypt("");
        String mainProcessName = appContext.getPackageName();
        String processPrefix = mainProcessName + StringCipher.decrypt("");
        String currentProcess = getCurrentProcessName();
        boolean isMainProcess = currentProcess.equals(mainProcessName) || currentProcess.startsWith(processPrefix);
        if (!isMainProcess) {
            String logMessage = StringCipher.decrypt("") + currentProcess;
            return;
        }
        String logMessage = StringCipher.decrypt("") + currentProcess;
        GameInitializer csjGameInitializer = null;
        try {
            csjGameInitializer = (GameInitializer) Class.forName(StringCipher.decrypt(""))
                    .newInstance();
        } catch (Exception e) {
            StringCipher.decrypt("");
        }
        if (csjGameInitializer != null) {
            csjGameInitializer.init(appContext);
        }
    }

    public static String getActivityChannel() {
        return sceneAdParams != null ?  sceneAdParams.getActivityChannel() : "";
    }

    public static void setActivityChannel(String activityChannel) {
        if (!sdkReady) {
            pendingChannel = activityChannel;
            return;
        }
        checkSdkReady();
        if (TextUtils.isEmpty(activityChannel)) {
            return;
        }
        if (sceneAdParams != null) {
            sceneAdParams.setActivityChannel(activityChannel);
        }

        ChannelController.getInstance(appContext).reportEvent(activityChannel);
    }

    public static String getUserIdentify() {
        return sceneAdParams.getUserIdentify();
    }

    public static void setUserIdentify(String userIdentify) {
        checkSdkReady();

        String oldUserIdentity = sceneAdParams.getUserIdentify();
        sceneAdParams.setUserIdentify(userIdentify);

        if (!TextUtils.equals(oldUserIdentity, userIdentify)) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new UserEvent(1, userIdentify));
        }
    }

    public static boolean hasUserIdentify() {
        return !TextUtils.isEmpty(sceneAdParams.getUserIdentify());
    }

    /**
     * 主动检查授权
     */
    public static void startPrivacyAgreement(Activity activity, PrivacyAgreementCallback callback) {
        PrivacyManager.getInstance()
            .requestPrivacyAgreement(activity, callback);
    }

    public static String getDeviceIdOrAndroidId(Context context) {
        String deviceid = getMdidInfo().getDeviceid();
        if (TextUtils.isEmpty(deviceid)) {
            deviceid = Machine.getAndroidId(context);
        }
        return deviceid;
    }

    public static boolean isSdkLaunched() {
        return initialized;
    }

    public static void init(Application app, boolean isEnableSign) {
        initDeviceActivate(app, isEnableSign, true);
    }

    public static void startLaunchPage(Activity activity) {
        if (!isSdkInitialized()) {
            StringCipher.decrypt("");
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringCipher.decrypt(""), StringCipher.decrypt(""));
            JSONObject urlJson = new JSONObject();
            urlJson.put(StringCipher.decrypt(""), NetSeverUtils.getHost2() + StringCipher.decrypt("") + AppUtils.getAppName());
            urlJson.put(StringCipher.decrypt(""), true);
            jsonObject.put(StringCipher.decrypt(""), urlJson);
            openLaunch(activity, jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openLaunch(Context context, String url) {
        LaunchHandler.launch(context, url);
    }

    @Deprecated
    public static void showDeprecatedWarning() {
        StringCipher.decrypt("");
    }

    public static void showWinningDialog(String winning, @NonNull SceneAdPath path) {
        ModuleService.getService(ISupportService.class)
            .showGeneralWinningDialog(winning, path);
    }

    public static void showWinningBean(GeneralWinningDialogBean winningBean, @NonNull SceneAdPath path) {
        ModuleService.getService(ISupportService.class)
            .showGeneralWinningDialog(winningBean, path);
    }

    public static String getWxAppId() {
        return sceneAdParams.getWxAppId();
    }


    public static void wxLogin(Context context, IWxCallback wxCallback) {
        ModuleService.getService(IWeChatService.class)
            .callWxLoginAuthorize(context,1,wxCallback);
    }

    public static void loginAli(Activity activity, IAliCallback aliCallback) {
        ModuleService.getService(IAliSdkService.class)
            .callAliLoginAuthorize(activity,true,aliCallback);
    }

    public static int getMustangUserNum() {
        IUserService userService = ModuleService.getService(IUserService.class);
        int num = 0;
        if (userService != null) {
            WxUserLoginResult userInfo = userService.getWxUserInfo();
            if (userInfo != null) {
                num = userInfo.getMustangUserNum();
            }
        }

        return num;
    }

    public static void setCachedUserId(String userId) {
        cachedUserId = userId;
    }
    public static String getCachedUserId() {
        return cachedUserId;
    }
    public static boolean isInitCalled() {
        return initCalled;
    }

    public static void gotoLogin() {
        checkSdkReady();
        sceneAdParams.getGotoLoginHandler().execute();
    }

    public static void setFlagEnabled(boolean enabled) {
        FlagManager.getInstance().setEnabled(enabled);
    }

    public static void openDebugPanel(Activity activity) {
        if (!isInitCalled() && !isSdkInitialized()) {
            StringCipher.decrypt("");
            return;
        }
        new DebugPanel(activity).show();
    }

    /**
     * 流快捷启动网络请求模式
     */
    public static int getNetMode() {
        return sceneAdParams == null ? 1 : sceneAdParams.getNetMode();
    }


    public static boolean isNetModeNotDefault() {
        return getNetMode() != 1;
    }

    /**
     * 启动活动
     */
    public static void startOperation(Activity context, OperationCallback callback) {
        if (!isInitCalled() && !isSdkInitialized()) {
            StringCipher.decrypt("");
        }

        StandardCheckManager.markPassed(0);

        OperationManager.getInstance().start(callback);
    }

    private static void prepareReflectionAccess() {
        if (Build.VERSION.SDK_INT < 28) return;
        try {
            Class cls = Class.forName(StringCipher.decrypt(""));
            cls.getDeclaredConstructor(String.class).setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Class targetClass = Class.forName(StringCipher.decrypt(""));
            Method instanceGetter = targetClass.getDeclaredMethod(StringCipher.decrypt(""));
            instanceGetter.setAccessible(true);
            Object instance = instanceGetter.invoke(null);
            Field flagField = targetClass.getDeclaredField(StringCipher.decrypt(""));
            flagField.setAccessible(true);
            flagField.setBoolean(instance, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设备预判激活
     */
    public static void requestPrejudge(PrejudgeCallback callback) {
        DeviceActivateManager.getInstance()
                .requestPrejudge(callback, false);
    }

    /**
     * 激活事件通知
     *
     * @param eventType 常量值
     */
    public static void notifyPrejudge(int eventType, DeviceActivateCallback callback) {
        DeviceActivateManager.getInstance().notifyPrejudge(eventType, callback);
    }

    public static void reportActivateEvent(int eventType, String message) {
        // these event types are not forwarded
        if (eventType != 5 && eventType != 6 && eventType != 7 && eventType != 10 && eventType != 10029 && eventType != 10030) {
            DeviceActivateManager.getInstance().reportEvent(eventType, message);
        }
    }

    public static void preloadAds() {
        if (!isSdkInitialized()) {
            StringCipher.decrypt("");
            return;
        }
        AdPreloader.getInstance().requestPreLoad();
    }

    public static IWxLoginCallback getWxLoginCallback() {
        return wxLoginCallback;
    }

    public static Activity getTopActivity() {
        return ActivityLifecycleTracker.getTopActivity();
    }

    public static SceneAdParams getSceneAdParams() {
        return sceneAdParams;
    }

    @MainThread
    public static void initInSubProcess(Application application, SceneAdParams sceneAdParams) {
        appContext = application;
        boolean isMainProcess = isMainProcess(application);
        if (!isMainProcess) {
            return;
        }
        AdSdkManager.sceneAdParams = sceneAdParams;
        LogUtils.setDebug(sceneAdParams.isDebug());
        BaseApplicationProxy.init(appContext);
        DeviceActivateManager.getInstance().init();

        if (!PrivacyConfig.INSTANCE.isUserAgentDisabled()) {
            //init user agent in main thread
            Machine.initUserAgent(appContext);
        }

        if (!sdkReady) {
            initCalled = true;
            initModules();
        }

        if (isCurrentProcess(appContext)) {
            if (sceneAdParams.isNeedInitOaid() && !PrivacyConfig.INSTANCE.isOaidDisabled()) {
                initOaid();
            }
            loginByAdHead2();
        }
    }

    public static boolean hasPendingConfig() {
        if (pendingConfig != null) {
            throw null;
        }
        return false;
    }

    public static String signRequestBody(@NonNull String body) {
        return EncodeUtils.signRequestBody(body);
    }

    public static void trackEvent(String eventName, JSONObject attrs) {

        if (!isInitCalled() && !isSdkInitialized()) {
            StringCipher.decrypt("");
            return;
        }
        SensorsTracker.getInstance().track(eventName, attrs);
    }

    public static String resolveChannel(Context context) {
        String channelId = sceneAdParams != null ?
                sceneAdParams.getChannel() : null;
        if (context != null) {
            if (isDebug()) {
                //debug模式，读取内存存储内容
                String localChannelId = DebugPreferences.getInstance().getString(StringCipher.decrypt(""), null);
                if (localChannelId != null) {
                    channelId = localChannelId;
                }
            }

            if (TextUtils.isEmpty(channelId)) {
                channelId = ChannelUtils.getChannel(context);
            }
        }

        if (TextUtils.isEmpty(channelId)) {
            channelId = StringCipher.decrypt("");
        }

        return channelId;
    }

    public static Application getAppContext() {
        return appContext != null ? appContext : Utils.getApp();
    }

    public static Context getContext() {
        return getAppContext();
    }

    /** The device identifiers the SDK holds (the ad networks read the OAID from them). */
    public static MdidInfo getParams() {
        return mdidInfo;
    }

    /**
     * 是否是主进程
     */
    private static boolean isMainProcess(Application context) {
        try {
            String curProcessName = getCurrentProcessName();
            if (curProcessName != null) {
                curProcessName = curProcessName.replaceAll(StringCipher.decrypt(""), StringCipher.decrypt(""));
                return !IProcess.PROCESS_NAMES.contains(curProcessName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    public interface ActionCallback {
        void execute();
    }

    /**
     * 获取加密字符串
     */
    public static String encodeString(String str) {
        return StringDecryptor.decode(str);
    }

    public static void postEvent(String eventType, String type) {
        org.greenrobot.eventbus.EventBus.getDefault().post(new ActionEvent(0, new ActionEventData(eventType, type)));
    }

    public static String getCurProcessName(Context context) {
        String processName = currentProcessName;
        if (TextUtils.isEmpty(processName)) {
            processName = com.xm.ark.base.utils.device.AppUtils.getCurProcessName(context);
            currentProcessName = processName;
        }
        return processName;
    }

    public static String getCurrentProcessName(){
        return getCurProcessName(appContext);
    }

    public static boolean isCurrentProcess(Context context) {
        String curProcessName = getCurrentProcessName();
        return TextUtils.equals(curProcessName, context.getPackageName());
    }


    /** What the SDK started with, for the debug page. */
    public static String getDebugInfo() {
        return StringCipher.decrypt("") + getProductId() + StringCipher.decrypt("") + getChannelName() + StringCipher.decrypt("")
                + (sceneAdParams != null ? sceneAdParams.getUserIdentify() : null);
    }

    public static boolean isDebug() {
        return sceneAdParams == null ? false : sceneAdParams.isDebug();
    }

    /**
     * 登陆网络(走广告头2)
     */

    private static void loginByAdHead2() {
        if (PrivacyManager.getInstance().isSdkEnabled()) {
            return;
        }
        ModuleService.getService(IUserService.class)
            .loginByAdHead(
                new com.android.volley.Response.Listener<WxUserLoginResult>() {
                    @Override
                    public void onResponse(final WxUserLoginResult response) {
                        StringCipher.decrypt("");
                        String resultMessage = StringCipher.decrypt("") + response.toString();
                        StringCipher.decrypt("");
                        String detailMessage = StringCipher.decrypt("") + response.toString();

                        //第三方开发者的wx回调
                        if (wxCallback != null) {
                            wxCallback.loginCallback(response);
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        StringCipher.decrypt("");
                        String errorMessage = StringCipher.decrypt("") + volleyError.getMessage();

                        //第三方开发者的wx回调
                        if (wxCallback != null) {
                            wxCallback.loginCallback(null);
                        }
                    }
                });
    }

    public static MdidInfo updateCdid(String cdid) {
        mdidInfo.setCdid(cdid);
        return mdidInfo;
    }

    public static MdidInfo setOaid(String oaid) {
        mdidInfo.setOaid(oaid);
        return mdidInfo;
    }

    public static MdidInfo updateDeviceId(String deviceId) {
        mdidInfo.setDeviceid(deviceId);
        return mdidInfo;
    }

    public static FunctionInnerBuy getInnerBuyService() {
        if (sdkReady) {
            IInnerBuyService innerBuyService = ModuleService.getService(IInnerBuyService.class);
            if (innerBuyService != null) {
                return innerBuyService;
            }
        }
        return new IInnerBuyService.EmptyService();
    }

    /**
     * 获取注销ui介绍方式
     */
    public static LogoutUiStyle getLogoutUiStyle() {
        if (sceneAdParams != null) {
            if (sceneAdParams.isExistsLoginModule()) {
                return LogoutUiStyle.Default;
            } else {
                return LogoutUiStyle.InfoClear;
            }
        }
        return LogoutUiStyle.Default;
    }
}
