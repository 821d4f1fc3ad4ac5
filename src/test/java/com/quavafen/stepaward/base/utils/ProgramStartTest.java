/*
 * Starts the program the way a device does under Robolectric: the manifest's Application, then
 * each activity the launcher chain starts until MainActivity, with a local server giving the tab
 * list. launch follows that chain, and shown turns the main screen into one string that can be
 * compared. Other tests check which library registers the first activity callbacks, that route
 * paths and types resolve to their providers, and that a login event and the ad SDK's go-to-login
 * handler move the token in and out of the ad SDK's user.
 */
package com.quavafen.stepaward.base.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.step_obraren.application.AppLaunchConfig;
import com.obraren.step_obraren.application.AppLifecycleTracker;
import com.obraren.tool.ToolStart;
import com.obraren.tool.network.LocalServer;
import com.obraren.tool.network.ServerSetting;
import com.obraren.tool.router.ServiceRouter;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.base.router.IActivityManager;
import com.quavafen.stepaward.business.event.ObjectIntEvent;
import com.quavafen.stepaward.business.net.bean.account.LoginResultBean;
import com.quavafen.stepaward.business.utils.PageStateUtils;
import com.quavafen.stepaward.module.fuli.fragment.FuLiFragment;
import com.quavafen.stepaward.module.main.MainActivity;
import com.xm.ark.adcore.core.AdSdkManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppModuleService;
import unnamed.StatisticsService;

/** The program's start: the Application (created by Robolectric from the manifest), the launcher, the main screen. */
@RunWith(RobolectricTestRunner.class)
public class ProgramStartTest {

    /** Follows the activities that each one starts, from the manifest's launcher, until the main screen. */
    private static ActivityController<? extends Activity> launch() throws ClassNotFoundException {
        // The chain starts from the package's launcher intent; if there is none, the loop never
        // runs and null is returned.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        ActivityController<? extends Activity> controller = null;
        // Each pass builds and fully sets up one activity. The loop ends when a screen starts
        // nothing further.
        while (intent != null) {
            controller = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
            Intent[] next = new Intent[1];
            // MainActivity is not waited on, so next[0] stays null and the loop stops there. Every
            // other screen is polled until it starts the next one.
            if (!(controller.get() instanceof MainActivity)) {
                // the launch ad's answer comes back on the main thread, then the next screen starts
                ToolStart.await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
            }
            intent = next[0];
        }
        // This is the last controller built, which is the main screen's once the chain reaches it.
        return controller;
    }

    /** What the main screen shows: its tabs (the selected one marked), the page, and a status line if any. */
    private static String shown(MainActivity main) {
        // Example: two tabs with Welfare selected and a FuLiFragment page give "Main screen: tabs
        // [Welfare]* [Mine], page FuLiFragment".
        StringBuilder shown = new StringBuilder("Main screen: tabs");
        LinearLayout bar = main.findViewById(R.id.main_tab_bar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            TextView tab = (TextView) bar.getChildAt(i);
            // A tab counts as selected only when its current text colour equals the
            // main_tab_selected colour.
            boolean selected = tab.getCurrentTextColor() == main.getColor(R.color.main_tab_selected);
            shown.append(" [").append(tab.getText()).append(selected ? "]*" : "]");
        }
        Object page = main.getSupportFragmentManager().findFragmentById(R.id.main_content);
        shown.append(", page ").append(page == null ? "none" : page.getClass().getSimpleName());
        TextView status = main.findViewById(R.id.main_status);
        // The status text is added only while the status view is actually shown.
        return status.isShown() ? shown + ", status \"" + status.getText() + "\"" : shown.toString();
    }

    @Test
    public void theLauncherLeadsThroughTheLaunchAdToTheMainScreenWithTheServersTabs() throws Exception {
        // The list gives index 2 first, yet the expected bar puts Welfare (index 1) first and
        // selected. So the tabs follow their index, not the order of the list.
        String tabs = "[{\"id\":3,\"type\":1,\"index\":2,\"title\":\"Mine\"},{\"id\":0,\"type\":1,\"index\":1,\"title\":\"Welfare\"}]";
        // The local server gets a single status and body. try-with-resources closes it after the
        // checks.
        try (LocalServer server = new LocalServer(200, "{\"\":true,\"data\":" + tabs + "}")) {
            ServerSetting.pointAt(server.url());
            ActivityController<? extends Activity> controller = launch();
            MainActivity main = (MainActivity) controller.get();
            // The tab bar fills in only after the server answers, so the test waits for its first
            // child.
            ToolStart.await(() -> ((LinearLayout) main.findViewById(R.id.main_tab_bar)).getChildCount() > 0);
            System.out.println(shown(main));

            assertEquals("Main screen: tabs [Welfare]* [Mine], page FuLiFragment", shown(main));
            assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_content) instanceof FuLiFragment);
            // the page tracker hears the main screen through the Application
            assertTrue(PageStateUtils.isMainPage && PageStateUtils.isAppVisible);
            // Pausing the main screen must clear the tracker's visibility flag.
            controller.pause();
            assertFalse(PageStateUtils.isAppVisible);
        }
    }

    /** The Application of the manifest, noting whose activity callbacks it takes, in order. */
    public static class CallbackOrderApp extends CommonApp {
        /**
         * Class names of the callbacks registered with this Application, in the order they were
         * registered.
         */
        final List<String> callbacks = new ArrayList<>();

        @Override
        public void registerActivityLifecycleCallbacks(ActivityLifecycleCallbacks callback) {
            callbacks.add(callback.getClass().getName());
            // Registration still goes through, so apart from being recorded the Application
            // behaves as usual.
            super.registerActivityLifecycleCallbacks(callback);
        }
    }

    @Test
    @Config(application = CallbackOrderApp.class)
    public void theStartHandsUtilcodeTheApplicationBeforeTheToolLayerStartsItsRequests() {
        // utilcode takes the Application's activity callbacks when it is handed the Application
        List<String> callbacks = ((CallbackOrderApp) RuntimeEnvironment.getApplication()).callbacks;
        // The first registration must come from the utilcode package; on failure the message
        // prints the whole list.
        assertTrue(callbacks.toString(), callbacks.get(0).startsWith("com.blankj.utilcode."));
    }

    @Test
    public void theRouteTablesResolveTheirPathsAndTypesToTheirProviders() {
        // Resolved by path here, then by interface type below; both lookups must give the same
        // object.
        Object tracker = ARouter.getInstance().build("/activity_manager/provider/mallProviderService").navigation();
        assertTrue(tracker instanceof AppLifecycleTracker);
        // assertSame, not assertEquals: the path lookup and the type lookup must share one
        // provider instance.
        assertSame(tracker, ARouter.getInstance().navigation(IActivityManager.class));
        assertTrue(ARouter.getInstance().build("/app/IModuleAppService").navigation() instanceof AppModuleService);
        // the tool layer's tables: the statistics service that starts analytics
        assertTrue(ServiceRouter.getInstance().getDeProvider() instanceof StatisticsService);
    }

    /**
     * Before the ad SDK is initialised, its user id is read from the SDK's cache, so the checks
     * work in either state.
     */
    private static String sdkUser() {
        return AdSdkManager.isSdkInitialized() ? AdSdkManager.getUserIdentify() : AdSdkManager.getCachedUserId();
    }

    @Test
    public void aLoginHandsItsTokenToTheAdSdkAndTheSdksLogoutTakesItBack() {
        // Event code 3 carrying a LoginResultBean hands its token to the ad SDK as the user.
        EventBus.getDefault().post(new ObjectIntEvent(3, new LoginResultBean(0, "token-1")));
        assertEquals("token-1", sdkUser());
        // The same code with a payload that is not a LoginResultBean must leave the user as it
        // was.
        EventBus.getDefault().post(new ObjectIntEvent(3, "not a login result"));
        assertEquals("token-1", sdkUser());

        // Running the go-to-login handler from the launch config's ad parameters clears the SDK's
        // user to the empty string.
        new AppLaunchConfig().createSceneAdParams(RuntimeEnvironment.getApplication()).getGotoLoginHandler().execute();
        assertEquals("", sdkUser());
    }
}
