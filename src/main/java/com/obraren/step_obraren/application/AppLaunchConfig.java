/*
 * Wires the app into the launch hooks of BaseLaunchConfig. onPreInit starts the notification
 * manager unless AppState reports a restricted mode. onInit registers a login event subscriber on
 * the default EventBus. onPostInit initialises the ad manager service obtained from the router.
 * createSceneAdParams assembles the ad SDK parameters from product, channel, device, bucket and
 * version values. The nested subscriber passes login token changes to o0oOOooO on the main thread:
 * an empty string for event code 4, and the LoginResultBean token for code 3.
 */
package com.obraren.step_obraren.application;

import android.app.Application;

import com.noah.tool.launch.BaseLaunchConfig;
import com.qq.e.R;
import com.quavafen.stepaward.business.event.ObjectIntEvent;
import com.quavafen.stepaward.business.net.bean.account.LoginResultBean;
import com.quavafen.stepaward.business.utils.AccountUtils;
import com.quavafen.stepaward.module.logout.BeforeLogoutHandler;
import com.quavafen.stepaward.module.main.MainActivity;
import com.quavafen.stepaward.module.notify.NotifyManager;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.adcore.core.o0oOOooO;
import com.obraren.tool.bucket.BucketManager;
import com.obraren.tool.network.NetworkUtils;
import com.obraren.tool.router.RouterManager;
import com.obraren.tool.utils.AppUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdManagerService;
import unnamed.AppState;
import com.xm.ark.channel.library.ChannelUtils;
import unnamed.DeviceUtils;

/**
 * 启动配置：注册登录事件订阅，并提供广告 SDK 参数
 */
public class AppLaunchConfig extends BaseLaunchConfig {

    /**
     * Launch messages are ignored; the parameter is never read.
     */
    @Override
    public void onLaunchMessage(String param) {
    }

    @Override
    public void onPostInit(Application application) {
        // A null application skips ad initialisation entirely.
        if (application != null) {
            AdManagerService adManager = RouterManager.getInstance().getAdManagerService();
            // The router may return no ad service, in which case nothing is initialised.
            if (adManager != null) {
                adManager.init(application);
            }
        }
    }

    @Override
    public SceneAdParams createSceneAdParams(Application application) {
        // Values such as product id, channel, mode, device id and bucket info are read each time
        // this runs, so they reflect state at call time. The application must be non-null because
        // its resources and channel are read directly. The test-server flag maps to 0 and
        // production to 1. The version name and code are literals rather than read from the
        // package. The last flag becomes 1 only when the channel equals "1", otherwise 0.
        return SceneAdParams.builder()
                .oooO0oO0(AppUtils.getProductId())
                .oOoOoO0(MainActivity.class)
                .o0OOOoO(BeforeLogoutHandler.class)
                .oO0OoO0o(AppUtils.isTestServer() ? 0 : 1)
                .oOOo0o0o(ChannelUtils.getChannel(application))

                .o0ooOO00( "")
                .oOoOo0O0( "")
                .o0Ooo0o("2.0.2")
                .oO0OoooO(202)
                .oooo00o0(AppState.getMode())
                .o0O0O0Oo(application.getResources().getString(R.string.app_name))
                .ooOOo("")

                .ooO0oOoo(AppUtils.getProductId())
                .oOoOOO0o(DeviceUtils.getDeviceId())

                .o00o("YOUR_WECHAT_APP_ID")
                .oO0OO0O0("YOUR_QQ_APP_ID")
                .oOooOOO("YOUR_TOUTIAO_APP_ID")
                .o00000oo("")
                .oo0ooOo(BucketManager.getInstance().getBucketInfo())
                .oOooO0oo("")

                .o0ooo0O(() -> {
                    // Runs whenever the SDK invokes this callback, logging out through
                    // AccountUtils with the captured application.
                    AccountUtils.logout("_", application);
                })
                .o00o0ooo(() -> {
                    // Common network params are computed on each invocation rather than once when
                    // the builder is assembled.
                    return NetworkUtils.getCommonParams(application);
                })
                .oO0oOOOO(false)
                .oOO0OoO0("YOUR_SERVICE_APP_ID")
                .oO00oooo("")
                .oOOOooOO("")
                .oOooOoO("")
                .oO0o0o0("")
                .oo0oooO("")
                .oOO0OO0O("")
                .oo0oOoo0("")
                .o0O0Oo("")

                .ooOOO0o0("")
                .o0ooooOo("")

                .oOOoOo00("")
                .o0OO00o(true)
                .oOO0oooO("点击领取提现红包")
                .o0Oo00o0(true)
                .o000ooO(true)

                .oOoOOOO("MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBALyxMfPpNma9/uJRo0vWI1wrKIa7Gb5pTwqt5A9DPKGPGHP67iD4Vhde1Vx7ltuiBpjdj/ZT79bU5ut1lSGnSj0CAwEAAQ==")
                .oOOoOo0O("")
                .o000("")
                .oOOo0o0O("")
                .ooOOoOOo(true)
                .oOoOoO0(MainActivity.class)
                .oOooOO0(ChannelUtils.getChannel(application).equals("1") ? 1 : 0)
                .oOOOo0Oo();
    }

    @Override
    public void onInit(Application application, boolean isMainProcess) {
        // The base initialisation runs before the subscriber is registered.
        super.onInit(application, isMainProcess);

        // A new subscriber instance is registered on every call, so repeated onInit calls in one
        // process would each receive every event.
        EventBus.getDefault().register(new LoginEventSubscriber());

        // Only non-main processes reach prepareApp, whose body is empty, so this branch currently
        // has no effect.
        if (!isMainProcess) {
            prepareApp(application);
        }
    }

    private void prepareApp(Application application) {
    }

    @Override
    public void onPreInit(Application application) {
        super.onPreInit(application);

        // While AppState reports restricted, the notification manager is never initialised here.
        if (!AppState.isRestricted()) {
            NotifyManager.INSTANCE.init(application);
        }

    }

    /**
     * Static, so it holds no reference to the launch config; EventBus requires the subscribing
     * method to be public.
     */
    public static final class LoginEventSubscriber {

        /**
         * MAIN thread mode delivers the event on the Android main thread, whichever thread posted
         * it.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void handleLogInOut(ObjectIntEvent event) {
            if (event == null) {
                return;
            }

            // Codes other than 3 and 4 fall through the switch and are ignored.
            switch (event.getCode()) {
                case 4:
                    o0oOOooO.o0O0O0O("");
                    break;
                case 3:
                    // A payload that is null or not a LoginResultBean leaves the token unchanged.
                    if (event.getPayload() instanceof LoginResultBean) {
                        LoginResultBean result = (LoginResultBean) event.getPayload();
                        if (result != null) {
                            o0oOOooO.o0O0O0O(result.getToken());
                        }
                    }
                    break;
            }
        }
    }

}
