/*
 * Builds MainActivity and MainPresenter against either a local server or NO_SERVER, where nothing
 * listens, so both answered and failing paths run. RecordingView keeps, as strings in call order,
 * each view method the presenter invokes, and the presenter tests assert on that list. The main
 * switch in AppPrefs and RouteDispatcher.delaySeconds are static state read across tests; tearDown
 * turns the switch back on after the tests that turn it off.
 */
package com.quavafen.stepaward.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;

import com.obraren.step_obraren.StringCipher;
import com.obraren.tool.ToolStart;
import com.obraren.tool.network.LocalServer;
import com.obraren.tool.network.ServerSetting;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.base.fragment.BaseFragment;
import com.quavafen.stepaward.base.utils.ktx.UrlExtKt;
import com.quavafen.stepaward.business.utils.PreferenceUtils;
import com.quavafen.stepaward.business.utils.RouteDispatcher;
import com.quavafen.stepaward.business.web.SceneSdkWebFragment;
import com.quavafen.stepaward.module.fragment.EmptyFragment;
import com.quavafen.stepaward.module.fuli.fragment.FuLiFragment;
import com.quavafen.stepaward.module.main.bean.MainTabBean;
import com.quavafen.stepaward.module.main.model.MainCacheDataModel;
import com.quavafen.stepaward.module.main.presenter.MainPresenter;
import com.quavafen.stepaward.module.main.view.MainView;
import com.quavafen.stepaward.module.mine.MineFrag;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.AppPrefs;

/** The main screen: its tabs and pages, and the rules of its presenter. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /** No server answers here. */
    private static final String NO_SERVER = "http://127.0.0.1:1/";

    /** Records what the presenter asks of its view. */
    static class RecordingView implements MainView {
        /**
         * A copy-on-write list can be read by the test while another thread appends to it.
         */
        final List<String> calls = new CopyOnWriteArrayList<>();

        public void hideLoading() { calls.add("hideLoading"); }
        /**
         * Only the index is recorded.
         */
        public void selectTab(int i) { calls.add("selectTab " + i); }
        public void showEmpty() { calls.add("showEmpty"); }
        /**
         * The flag is not recorded, only that the call happened.
         */
        public void showGuide(boolean z) { calls.add("showGuide"); }
        public void showLoading() { calls.add("showLoading"); }
        public void showNetworkError() { calls.add("showNetworkError"); }
        /**
         * Neither the list nor the flag is recorded.
         */
        public void showTabs(List<MainTabBean> list, boolean z) { calls.add("showTabs"); }
    }

    @After
    public void tearDown() {
        // Two tests turn the main switch off; this restores it for whatever runs next.
        AppPrefs.setMainEnabled(true);
    }

    /**
     * The fragment now in the content area, or null until the first page is attached.
     */
    private static Object page(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.main_content);
    }

    /**
     * Clicks the tab at that position in the bar. Positions follow the tabs' index field, not
     * their order in the saved list.
     */
    private static void clickTab(MainActivity main, int index) {
        ((LinearLayout) main.findViewById(R.id.main_tab_bar)).getChildAt(index).performClick();
    }

    @Test
    public void cachedTabsBecomeTheirPagesInIndexOrderWhenTheServerFails() {
        // With no server, the tab list can only come from the cache saved below.
        ServerSetting.pointAt(NO_SERVER);
        // Saved out of order: indexes 3, 1, 2, 4, 5. Sorted by index the bar reads Mine, Web,
        // Welfare, Ad, Steps, so position 0 is Mine and position 4 is Steps.
        new MainCacheDataModel(RuntimeEnvironment.getApplication()).saveMainTabs("["
                + "{\"id\":0,\"type\":1,\"index\":3,\"title\":\"Welfare\"},{\"id\":3,\"type\":1,\"index\":1,\"title\":\"Mine\"},"
                + "{\"type\":2,\"index\":2,\"title\":\"Web\",\"url\":\"http://127.0.0.1:1/page\"},"
                + "{\"type\":4,\"index\":4,\"title\":\"Ad\",\"style\":\"{}\"},{\"id\":21,\"type\":1,\"index\":5,\"title\":\"Steps\"}]");
        // setup() runs the full lifecycle up to resume.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tabs load asynchronously; wait until some page is attached.
        ToolStart.await(() -> page(main) != null);

        // the welfare tab opens first
        assertEquals(FuLiFragment.class, page(main).getClass());
        // Position 0 is index 1, the Mine tab.
        clickTab(main, 0);
        assertEquals(MineFrag.class, page(main).getClass());
        // Position 1 is index 2, the web tab, whose url opens a web page.
        clickTab(main, 1);
        assertEquals(SceneSdkWebFragment.class, page(main).getClass());
        // the ad tab hands its style to the ad SDK and keeps the page
        clickTab(main, 3);
        // Still the web page from position 1.
        assertEquals(SceneSdkWebFragment.class, page(main).getClass());
        // Position 4 is index 5, the Steps tab of id 21.
        clickTab(main, 4);
        // That tab gets a plain BaseFragment.
        assertEquals(BaseFragment.class, page(main).getClass());
    }

    /**
     * The new parameter joins the existing query with & and goes before the #top fragment; %2F and
     * %26 stay encoded.
     */
    @Test
    public void aWebTabsAddressKeepsItsEncodedSeparatorsWhenItsQueryIsAdded() {
        assertEquals("https://h5.example/a%2Fb?name=a%26b&alipay=1#top",
                UrlExtKt.appendQuery("https://h5.example/a%2Fb?name=a%26b#top", "alipay=1"));
        // With no query yet, the parameter starts one with ?.
        assertEquals("https://h5.example/page?alipay=0", UrlExtKt.appendQuery("https://h5.example/page", "alipay=0"));
    }

    @Test
    public void theBackPressFinishesWhenNoDownloadedAppWaits() {
        // With no server, nothing is downloaded, so the back press has nothing to wait for.
        ServerSetting.pointAt(NO_SERVER);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void aFloatWindowGroupOtherThanTheFirstShowsTheGuide() throws Exception {
        // The guide here is checked with the main switch off.
        AppPrefs.setMainEnabled(false);
        // The server puts this device in group b, not the first group.
        try (LocalServer server = new LocalServer(200, "{\"\":true,\"data\":{\"group\":\"b\",\"times\":1}}")) {
            ServerSetting.pointAt(server.url());
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            View guide = main.findViewById(R.id.main_guide);
            // The guide appears only after the answer arrives, so the test waits for it to be
            // shown.
            ToolStart.await(guide::isShown);
            assertTrue(guide.isShown());
        }
    }

    @Test
    public void onlyANewUserOutsideTheMainSwitchClaimsTheGuideReward() {
        ServerSetting.pointAt(NO_SERVER);
        RecordingView view = new RecordingView();
        MainPresenter presenter = new MainPresenter(RuntimeEnvironment.getApplication(), view);
        // Main switch on: no loading starts.
        presenter.checkGuideReward();
        assertFalse(view.calls.contains("showLoading"));

        AppPrefs.setMainEnabled(false);
        // Main switch off and the flag not yet set: the claim starts, seen as showLoading.
        presenter.checkGuideReward();
        assertTrue(view.calls.contains("showLoading"));

        // Cleared so the next assertion only sees calls from the third check.
        view.calls.clear();
        // the flag that the guide's dialog keeps once it has shown
        PreferenceUtils.putBoolean2(StringCipher.decrypt("7y/1xKjq99Rd1QJ+wJOXpTrp70C3apVGcUPILsdm60A="), true);
        // With the flag set, the claim is skipped even with the switch off.
        presenter.checkGuideReward();
        assertFalse(view.calls.contains("showLoading"));
    }

    @Test
    public void theServersCoinCountIsKeptAndAFailureCountsNone() throws Exception {
        // One presenter serves both the answered and the failing request.
        MainPresenter presenter = new MainPresenter(RuntimeEnvironment.getApplication(), new RecordingView());
        // The answer's data is 7.
        try (LocalServer server = new LocalServer(200, "{\"\":true,\"data\":7}")) {
            ServerSetting.pointAt(server.url());
            presenter.loadRedDotCount();
            // The request runs asynchronously; poll until the value lands.
            ToolStart.await(() -> RouteDispatcher.delaySeconds == 7);
            assertEquals(7, RouteDispatcher.delaySeconds);
        }
        // Pointing at NO_SERVER makes the next request fail.
        ServerSetting.pointAt(NO_SERVER);
        presenter.loadRedDotCount();
        // The value was 7 before, so reaching 0 shows a failure writes zero rather than keeping
        // the old count.
        ToolStart.await(() -> RouteDispatcher.delaySeconds == 0);
        assertEquals(0, RouteDispatcher.delaySeconds);
    }
}
