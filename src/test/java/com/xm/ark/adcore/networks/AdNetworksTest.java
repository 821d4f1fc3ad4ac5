/*
 * Drives an AdWorker end to end under Robolectric: each test stores a one-rule position config in
 * AdTestSupport, starts the SDK, loads and shows through the worker, clicks views of the ad the
 * network's loader put on screen, and compares the recorded listener events as a string.
 * loadAndShow holds the shared load, wait, assert and show order, and config builds the rule. find
 * and fullScreenAd locate the shown ad in the container or in the latest dialog. setUp resets the
 * static answers and builds a fresh activity before each test, and tearDown stops the server after
 * it.
 */
package com.xm.ark.adcore.networks;

import static com.xm.ark.adcore.AdTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.xm.ark.R;
import com.xm.ark.adcore.AdTestSupport;
import com.xm.ark.adcore.ad.data.pb.AdConfigProto;
import com.xm.ark.adcore.ad.data.pb.GlobalConfigBeanPb;
import com.xm.ark.adcore.ad.listener.AdLoadListener;
import com.xm.ark.adcore.ad.loader.AdVersion;
import com.xm.ark.adcore.ad.loader.cache.AdLoaderPool;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.global.AdSourceType;
import com.xm.ark.base.common.ad.SceneAdRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import standin.PlainAdView;

/** An AdWorker whose position config names a network loads through that network's loader and shows its ad. */
@RunWith(RobolectricTestRunner.class)
public class AdNetworksTest {

    /**
     * Host activity for the ads; container is its whole content view and is handed to the worker
     * as the banner container, so feed and banner ads land inside it.
     */
    private Activity activity;
    private FrameLayout container;

    @Before
    public void setUp() {
        // Answers are static in AdTestSupport, so they are cleared before each test sets its own.
        AdTestSupport.resetAnswers();
        // Global config served for every test: a single entry for ad type "1" with its overtime
        // and expire settings.
        AdTestSupport.globalConfig = GlobalConfigBeanPb.Resp.newBuilder()
                .addPositionAdTypeConfigs(GlobalConfigBeanPb.PositionAdTypeConfig.newBuilder()
                        .setAdType("1").setOverTime(3000).setExpireTime(10))
                .build();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
    }

    @After
    public void tearDown() {
        AdTestSupport.stopServer();
    }

    @Test
    public void csjRewardVideoShowsAndRewardsOnClose() throws Exception {
        // Child 0 of the shown ad gives the click and child 1 closes it; the video and reward
        // events fall between the click and the close once idle() has run the posted callbacks.
        Events events = loadAndShow(AdVersion.CSJ, AdSourceType.REWARD_VIDEO, "901");
        PlainAdView ad = fullScreenAd();
        ad.getChildAt(0).performClick();
        ad.getChildAt(1).performClick();
        idle();
        assertEquals("[loaded, showed, clicked, video, stimulate, reward, closed]", events.toString());
    }

    @Test
    public void csjNativeAdShowsAsAnInterstitialInItsStyle() throws Exception {
        Events events = loadAndShow(AdVersion.CSJ, AdSourceType.INTERACTION, "902");
        // The interstitial is a dialog in the SDK's own layout, so its parts are found by resource
        // id rather than through a PlainAdView.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View content = dialog.findViewById(R.id.advanced_view_container);
        assertNotNull(content);
        dialog.findViewById(R.id.default_btn).performClick();
        dialog.findViewById(R.id.close_btn).performClick();
        idle();
        assertEquals("[loaded, showed, clicked, closed]", events.toString());
        // The title must read "Ad 902", matching the ad id given in the config.
        assertEquals("Ad 902", ((TextView) dialog.findViewById(R.id.sceneadsdk_default_ad_title)).getText().toString());
    }

    @Test
    public void csjDrawFeedAdShowsInTheContainer() throws Exception {
        Events events = loadAndShow(AdVersion.CSJ, AdSourceType.FEED, "903");
        // Feed ads go into the banner container, and find walks it to the first PlainAdView; the
        // click is recorded without another idle.
        find(container).getChildAt(0).performClick();
        assertEquals("[loaded, showed, clicked]", events.toString());
    }

    @Test
    public void gdtInterstitialShowsAndCloses() throws Exception {
        Events events = loadAndShow(AdVersion.GDT, AdSourceType.INTERACTION, "912");
        fullScreenAd().getChildAt(1).performClick();
        assertEquals("[loaded, showed, closed]", events.toString());
    }

    @Test
    public void kuaishouFeedAdRendersInItsStyle() throws Exception {
        // Style 10 is passed through to the rule's ad style; the KuaiShou feed then renders with
        // the icon, name and button ids checked below.
        Events events = loadAndShow(AdVersion.KuaiShou, AdSourceType.FEED, "921", 10);
        assertNotNull(container.findViewById(R.id.iv_ad_icon));
        assertEquals("Ad 921", ((TextView) container.findViewById(R.id.tv_ad_icon_name)).getText().toString());
        container.findViewById(R.id.tv_ad_btn).performClick();
        assertEquals("[loaded, showed, clicked]", events.toString());
    }

    @Test
    public void vivoBannerShowsInTheContainerAndCloses() throws Exception {
        Events events = loadAndShow(AdVersion.VIVO, AdSourceType.BANNER, "941");
        PlainAdView banner = find(container);
        banner.getChildAt(0).performClick();
        banner.getChildAt(1).performClick();
        assertEquals("[loaded, showed, clicked, closed]", events.toString());
        // Closing the banner removes it from the container, so no PlainAdView is left to find.
        assertEquals(null, find(container));
    }

    @Test
    public void networkWithNoLoaderForTheAdTypeGivesNoFill() throws Exception {
        // VIVO has no loader for FEED, so the load ends in onAdFailed; this test only loads and
        // never shows.
        AdTestSupport.positionConfig = config(AdVersion.VIVO, AdSourceType.FEED, "942", 0);
        AdTestSupport.startSdk();
        Events events = new Events();
        new AdWorker(activity, new SceneAdRequest("pos-none"), new AdWorkerParams(), events).load();
        await(() -> events.failed != null);
        // A failure is stored in failed, not in seen, so the list stays empty.
        assertEquals("[]", events.toString());
    }

    @Test
    public void aPositionWithoutFillShowsTheBottomPoolsRewardVideoAndHearsItsEvents() throws Exception {
        // Pool config: one GDT ad, 951, in a pool for position type 1 that keeps at least one ad
        // cached.
        AdTestSupport.json = "{\"adLoadQueueSize\":1,\"positionList\":[],\"thirdPoolConfigs\":[{\"adPositionType\":1,"
                + "\"adPoolId\":\"pool-gdt\",\"minCacheAdCount\":1,\"adConfig\":[{\"adId\":\"951\",\"adPlatform\":\"GDT\","
                + "\"priorityS\":1,\"weightL\":1,\"thirdEcpm\":5,\"adType\":1}]}]}";
        // The position's own VIVO feed rule cannot fill; cache support lets it fall back to the
        // pool.
        AdTestSupport.positionConfig = config(AdVersion.VIVO, AdSourceType.FEED, "942", 0).toBuilder()
                .setSupportCacheStatus(true).build();
        AdTestSupport.startSdk();
        // Waits until the loader cache reports one ad for type "1" before the worker loads, so the
        // fallback has an ad to take.
        await(() -> AdLoaderPool.getLoaderCache().getShowCount("1", false) == 1);
        Events events = new Events();
        AdWorker worker = new AdWorker(activity, new SceneAdRequest("pos-bottom"), new AdWorkerParams(), events);
        worker.load();
        await(() -> events.contains("loaded") || events.failed != null);
        worker.show(activity);
        idle();
        fullScreenAd().getChildAt(1).performClick();
        idle();
        // No click was made, so there is no "clicked", yet the reward events of the pooled ad
        // still reach this worker's listener.
        assertEquals("[loaded, showed, video, stimulate, reward, closed]", events.toString());
    }

    private Events loadAndShow(AdVersion network, AdSourceType type, String adId) throws Exception {
        return loadAndShow(network, type, adId, 0);
    }

    /**
     * Shared path: store the config, start the SDK, load, wait for either outcome, and assert it
     * loaded, with the failure message as the assertion message. It then shows and idles the main
     * looper so posted show callbacks run before the caller clicks.
     */
    private Events loadAndShow(AdVersion network, AdSourceType type, String adId, int style) throws Exception {
        AdTestSupport.positionConfig = config(network, type, adId, style);
        AdTestSupport.startSdk();
        Events events = new Events();
        AdWorkerParams params = new AdWorkerParams();
        params.setBannerContainer(container);
        // The position is "pos-" plus the network name, e.g. "pos-CSJ", so each network gets its
        // own position.
        AdWorker worker = new AdWorker(activity, new SceneAdRequest("pos-" + network), params, events);
        worker.load();
        await(() -> events.contains("loaded") || events.failed != null);
        assertTrue(events.failed, events.contains("loaded"));
        worker.show(activity);
        idle();
        return events;
    }

    /**
     * A position answer with exactly one rule; the platform is the enum's name, e.g. "GDT", and
     * both sort values are 1.
     */
    private static AdConfigProto.AdConfigResp config(AdVersion network, AdSourceType type, String adId, int style) {
        return AdConfigProto.AdConfigResp.newBuilder().setAdPositionType(1).setStgId("stg")
                .addConfigs(AdConfigProto.AdConfigResp.AdRuleConfig.newBuilder().setAdId(adId)
                        .setAdPlatform(network.name()).setAdType(type.getType()).setAdStyle(style).setOutSort(1)
                        .setInSort(1).setEcpm(10))
                .build();
    }

    /**
     * Full-screen ads are shown in a dialog; asserts that one exists, then searches its window's
     * decor view.
     */
    private static PlainAdView fullScreenAd() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        return find(dialog.getWindow().getDecorView());
    }

    /**
     * Depth-first search in child order: returns the view itself if it is a PlainAdView, else the
     * first match below it, or null when there is none, as after a banner closes.
     */
    static PlainAdView find(View view) {
        if (view instanceof PlainAdView) {
            return (PlainAdView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                PlainAdView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void idle() {
        // Runs every task queued on the paused main looper, so callbacks posted there happen
        // before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The ad events the worker's listener gets, in order. */
    static class Events extends AdLoadListener {
        /**
         * Guarded by its own lock because listener callbacks and the test thread's await polling
         * can run on different threads.
         */
        final List<String> seen = new ArrayList<>();
        /**
         * Volatile so the await condition on the test thread sees a failure set from another
         * thread; null means no failure yet.
         */
        volatile String failed;

        boolean contains(String event) {
            synchronized (seen) {
                return seen.contains(event);
            }
        }

        private void add(String event) {
            synchronized (seen) {
                seen.add(event);
            }
        }

        @Override
        public void onAdLoaded() {
            add("loaded");
        }

        @Override
        public void onAdFailed(String msg) {
            failed = msg;
        }

        @Override
        public void onAdShowed() {
            add("showed");
        }

        @Override
        public void onAdClicked() {
            add("clicked");
        }

        @Override
        public void onAdClosed() {
            add("closed");
        }

        @Override
        public void onVideoFinish() {
            add("video");
        }

        @Override
        public void onRewardFinish() {
            add("reward");
        }

        @Override
        public void onStimulateSuccess() {
            add("stimulate");
        }

        /**
         * Gives the list form the tests compare against, e.g. "[loaded, showed, clicked]".
         */
        @Override
        public String toString() {
            synchronized (seen) {
                return seen.toString();
            }
        }
    }
}
