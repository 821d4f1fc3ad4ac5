/*
 * Exercises one SDK job per test: start-up with its global config, caching of a position config, a
 * worker's load, show and report, the shared pool's choice of loader, refilling after a show, and
 * preloading of pools. Each test sets the answers it needs and then calls AdTestSupport.startSdk,
 * which resets the SDK's static state and points it at the local server. Results are read from the
 * server's recorded requests and events, from the test network's loaders, and from the Recorder
 * listener, which AdLoadRulesTest uses as well.
 */
package com.xm.ark.adcore;

import static com.xm.ark.adcore.AdTestSupport.await;
import static com.xm.ark.adcore.AdTestSupport.rule;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.xm.ark.adcore.ad.controller.AdConfigManager2;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.data.pb.AdConfigProto;
import com.xm.ark.adcore.ad.data.pb.GlobalConfigBeanPb;
import com.xm.ark.adcore.ad.listener.AdLoadListener;
import com.xm.ark.adcore.ad.listener.LoadListener;
import com.xm.ark.adcore.ad.loader.cache.AdCacheStore;
import com.xm.ark.adcore.ad.loader.cache.AdLoaderPool;
import com.xm.ark.adcore.ad.loader.config.AdConfigManager;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.o0oOOooO;
import com.xm.ark.base.common.ad.SceneAdRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** One test a job of the ad SDK core, each through the SDK's own code from its start. */
@RunWith(RobolectricTestRunner.class)
public class AdSdkJobsTest {

    @Before
    public void setUp() {
        AdTestSupport.resetAnswers();
        // The timeout is 3000 ms plus a part taken from the clock, so it varies from run to run.
        // When the first test matches it, that shows the value was fetched and not a default or
        // something left by an earlier test.
        AdTestSupport.globalConfig = GlobalConfigBeanPb.Resp.newBuilder()
                .addPositionAdTypeConfigs(GlobalConfigBeanPb.PositionAdTypeConfig.newBuilder()
                        .setAdType("1").setOverTime(3000 + (int) (System.nanoTime() % 1000)).setExpireTime(10))
                .build();
    }

    @After
    public void tearDown() {
        AdTestSupport.stopServer();
    }

    @Test
    public void sdkStartsFromItsParamsFetchesItsConfigAndTakesTheUser() throws Exception {
        AdTestSupport.startSdk();

        // Product id "prd-test" and channel "7" are the values AdTestSupport.params() passes in.
        assertTrue(AdSdkManager.isSdkInitialized());
        assertEquals("prd-test", AdSdkManager.getProductId());
        assertEquals("7", AdSdkManager.getChannelName());
        int overTime = AdTestSupport.globalConfig.getPositionAdTypeConfigs(0).getOverTime();
        // The global config arrives from the server asynchronously, so the test waits until the
        // fetched overTime has been applied.
        await(() -> AdConfigManager.getInstance().getPositionConfig(1).overTime == overTime);
        assertTrue(AdConfigManager.getInstance().isConfigLoaded());

        // The identifier set by this call is read back through getUserIdentify. The wait on events
        // then checks that the tracker uploaded something to the server.
        o0oOOooO.o0O0O0O("user-1");
        assertEquals("user-1", AdSdkManager.getUserIdentify());
        await(() -> !AdTestSupport.events.isEmpty());
    }

    @Test
    public void positionConfigFromTheServerIsCachedAndReadBack() throws Exception {
        // Every field here has a non-default value, so each read-back below shows it was stored
        // and not defaulted.
        AdTestSupport.positionConfig = AdConfigProto.AdConfigResp.newBuilder().setAdPositionType(1)
                .setStgId("stg-9").setModuleId(42).setSupportCacheStatus(true)
                .addConfigs(rule("ad-1", 2, 3, 12.5)).putPredictEcpmMap("k", 1.5).build();
        AdTestSupport.startSdk();

        PositionConfigBean[] got = new PositionConfigBean[1];
        AdConfigManager2.getInstance(RuntimeEnvironment.getApplication())
                .requestPositionConfig(null, "pos-config", "s-1", new LoadListener() {
                    @Override
                    public void onFail(int errorCode, String msg) {
                    }

                    @Override
                    public void onSuccess(PositionConfigBean config) {
                        got[0] = config;
                    }
                });
        // await idles the main looper while it polls, so the callback can land.
        await(() -> got[0] != null);

        PositionConfigBean stored = AdCacheStore.getPositionConfig("pos-config");
        assertNotNull(stored);
        assertTrue(stored.isCache());
        assertEquals("stg-9", stored.getStgId());
        // The protobuf module id 42 is read back as the string "42".
        assertEquals("42", stored.getModuleId());
        assertTrue(stored.isEnableCache());
        assertEquals(1.5, stored.getPredictEcpmMap().get("k"), 0);
        PositionConfigBean.PositionConfigItem item = stored.getAdConfig().get(0);
        assertEquals("ad-1", item.getAdId());
        assertEquals(AdTestSupport.PLATFORM, item.getAdPlatform());
        assertEquals(2, item.getPriorityS());
        assertEquals(3, item.getWeightL());
        assertEquals(12.5, item.getThirdEcpm(), 0);
        // The item carries the requested position and the config's strategy id, not only its own
        // rule fields.
        assertEquals("pos-config", item.getAdPositionID());
        assertEquals("stg-9", item.getStgId());
    }

    @Test
    public void workerLoadsItsPositionShowsTheAdAndReports() throws Exception {
        AdTestSupport.positionConfig = AdConfigProto.AdConfigResp.newBuilder().setAdPositionType(1)
                .setStgId("stg-1").addConfigs(rule("ad-show", 1, 1, 10)).build();
        AdTestSupport.startSdk();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Recorder listener = new Recorder();

        AdWorker worker = new AdWorker(activity, new SceneAdRequest("pos-show"), new AdWorkerParams(), listener);
        worker.load();
        await(() -> listener.loaded);
        // The worker is ready after the load and not ready after the show, so a shown ad is used
        // up.
        assertTrue(worker.isReady());
        assertEquals("pos-show", AdTestSupport.requestedPositions.get(0));

        worker.show(activity);
        await(() -> listener.showed);
        assertTrue(AdTestSupport.loaders.get(0).shown);
        assertFalse(worker.isReady());
        // the show's report: the ad with its impression's type
        await(() -> AdTestSupport.events.stream().anyMatch(e -> e.contains("ad-show") && e.contains("\"impressionType\"")));
    }

    @Test
    public void poolHandsItsBestCachedLoader() throws Exception {
        AdTestSupport.startSdk();
        // The loaders are already loaded and go in out of eCPM order (5, 20, 9), so the pool
        // itself must put 20 first.
        AdTestSupport.TestLoader low = AdTestSupport.loaderOf("ad-low", 5);
        AdTestSupport.TestLoader high = AdTestSupport.loaderOf("ad-high", 20);
        AdTestSupport.TestLoader middle = AdTestSupport.loaderOf("ad-middle", 9);

        AdLoaderPool.getSharePoolCache().putLoader("pos-pool", low);
        AdLoaderPool.getSharePoolCache().putLoader("pos-pool", high);
        AdLoaderPool.getSharePoolCache().putLoader("pos-pool", middle);

        assertEquals(high, AdLoaderPool.getSharePoolCache().peekLoader("pos-pool"));
        assertEquals(high, AdLoaderPool.getSharePoolCache().getFirstLoader("pos-pool"));
    }

    @Test
    public void aPooledAdShownByAWorkerIsRefilledOnlyWhenThePositionRefillsAfterShow() throws Exception {
        // setCacheAfterShow(false) means that showing a pooled ad should not start a refill.
        AdTestSupport.positionConfig = AdConfigProto.AdConfigResp.newBuilder().setAdPositionType(1)
                .setStgId("stg-refill").setSupportCacheStatus(true).setCacheAfterShow(false)
                .addConfigs(rule("ad-refill", 1, 1, 8)).build();
        AdTestSupport.startSdk();
        // The pooled loader (eCPM 20) outranks the config's rule (eCPM 8), so the worker takes it
        // and creates no loader of its own.
        AdTestSupport.TestLoader pooled = AdTestSupport.loaderOf("ad-pooled", 20);
        AdLoaderPool.getSharePoolCache().putLoader("pos-refill", pooled);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Recorder listener = new Recorder();
        AdWorker worker = new AdWorker(activity, new SceneAdRequest("pos-refill"), new AdWorkerParams(), listener);
        worker.load();
        await(() -> listener.loaded);
        worker.show(activity);
        await(() -> listener.showed);
        assertTrue(pooled.shown);

        // a refill would ask the server for the position again and load its ad
        for (int i = 0; i < 20; i++) {
            // Twenty rounds of 100 ms looper time and 50 ms real sleep give any background refill
            // 2 s of clock and about 1 s of real time to appear.
            AdTestSupport.passTime(100);
            Thread.sleep(50);
        }
        // The only request is the worker's own config request, and the empty loaders list shows
        // that no refill load ran.
        assertEquals("[pos-refill]", AdTestSupport.requestedPositions.toString());
        assertTrue(AdTestSupport.loaders.isEmpty());
    }

    @Test
    public void preloadingFillsThePoolsAndTheNextWorkerTakesItsAdFromThePool() throws Exception {
        // The preload answer lists "pos-pre" plus one high pool and one bottom pool, each of
        // position type 7 with one ad.
        AdTestSupport.json = "{\"adLoadQueueSize\":1,\"positionList\":[{\"adPosId\":\"pos-pre\"}],"
                + "\"firstPoolConfigs\":[" + poolConfig("pool-high", "ad-high") + "],"
                + "\"thirdPoolConfigs\":[" + poolConfig("pool-bottom", "ad-bottom") + "]}";
        AdTestSupport.positionConfig = AdConfigProto.AdConfigResp.newBuilder().setAdPositionType(1)
                .setStgId("stg-pre").setSupportCacheStatus(true).addConfigs(rule("ad-pre", 1, 1, 8)).build();
        AdTestSupport.startSdk();

        await(() -> AdLoaderPool.getSharePoolCache().hasLoader("pos-pre"));
        await(() -> AdLoaderPool.getCacheManager().hasLoader("7"));
        await(() -> AdLoaderPool.getLoaderCache().getShowCount("7", false) == 1);
        // Three loaders, one each for "ad-pre", "ad-high" and "ad-bottom".
        assertEquals(3, AdTestSupport.loaders.size());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Recorder listener = new Recorder();
        AdWorker worker = new AdWorker(activity, new SceneAdRequest("pos-pre"), new AdWorkerParams(), listener);
        worker.load();
        await(() -> listener.loaded);
        worker.show(activity);
        await(() -> listener.showed);
        assertTrue(AdTestSupport.loaders.stream().anyMatch(l -> l.shown && l.getPositionId().equals("ad-pre")));
        // the show starts a cache preload, whose new ad goes back to the position's pool
        await(() -> AdLoaderPool.getSharePoolCache().hasLoader("pos-pre"));
        // The cache preload after the show made a fourth loader.
        assertEquals(4, AdTestSupport.loaders.size());
        // The pool's head is now the new unshown loader, not the one just shown.
        assertFalse(((AdTestSupport.TestLoader) AdLoaderPool.getSharePoolCache().peekLoader("pos-pre")).shown);
    }

    /**
     * One pool entry of position type 7 with a single TEST ad at eCPM 5, which asks for at least
     * one cached ad.
     */
    private static String poolConfig(String poolId, String adId) {
        return "{\"adPositionType\":7,\"adPoolId\":\"" + poolId + "\",\"minCacheAdCount\":1,\"adConfig\":[{\"adId\":\""
                + adId + "\",\"adPlatform\":\"TEST\",\"priorityS\":1,\"weightL\":1,\"thirdEcpm\":5,\"adType\":1}]}";
    }

    /**
     * The flags are volatile because callbacks may run on other threads while the test thread
     * polls them.
     */
    static class Recorder extends AdLoadListener {
        AdWorker worker;
        volatile boolean loaded;
        volatile boolean showed;
        volatile String failed;

        @Override
        public void onAdLoaded() {
            loaded = true;
        }

        @Override
        public void onAdFailed(String msg) {
            failed = msg;
        }

        @Override
        public void onAdShowed() {
            showed = true;
        }
    }
}
