/*
 * Checks the ordering rules of ad loading through the SDK's own AdWorker. AdTestSupport's local
 * server hands out the position config each test builds, and its test network's loaders answer
 * according to their ad id prefix. Rules come from rule(adId, layer, order, ecpm). Time-based
 * rules are checked by moving the Robolectric main looper's clock with passTime, so timeouts and
 * expiry run without real waiting. setUp gives ad type "1" a known timeout and expiry, and start()
 * matches it by setting each position's type to 1.
 */
package com.xm.ark.adcore;

import static com.xm.ark.adcore.AdTestSupport.await;
import static com.xm.ark.adcore.AdTestSupport.passTime;
import static com.xm.ark.adcore.AdTestSupport.rule;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.xm.ark.adcore.ad.controller.AdConfigManager2;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.data.pb.AdConfigProto;
import com.xm.ark.adcore.ad.data.pb.GlobalConfigBeanPb;
import com.xm.ark.adcore.ad.listener.LoadListener;
import com.xm.ark.adcore.ad.loader.cache.AdLoaderPool;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.base.common.ad.SceneAdRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the load and show of an ad rest on: timeouts, fallbacks, eCPM order and expiry. */
@RunWith(RobolectricTestRunner.class)
public class AdLoadRulesTest {

    /**
     * The layer timeout for ad type 1, in milliseconds. The first test steps the clock by half of
     * it and then by all of it.
     */
    private static final int OVER_TIME = 2000;
    /**
     * The expiry for ad type 1, in minutes. The expiry test converts it at 60_000 ms per minute.
     */
    private static final int EXPIRE_MINUTES = 10;

    private Activity activity;

    @Before
    public void setUp() {
        AdTestSupport.resetAnswers();
        AdTestSupport.globalConfig = GlobalConfigBeanPb.Resp.newBuilder()
                .addPositionAdTypeConfigs(GlobalConfigBeanPb.PositionAdTypeConfig.newBuilder()
                        .setAdType("1").setOverTime(OVER_TIME).setExpireTime(EXPIRE_MINUTES))
                .build();
        // A started activity, because show needs one.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        AdTestSupport.stopServer();
    }

    @Test
    public void aLoadedAdWaitsForTheOneAheadOfItUntilTheLayerTimesOut() throws Exception {
        // Both rules are in layer 1: "hold-first" is ahead (order 1, eCPM 20) and "ad-second"
        // behind (order 2, eCPM 10). A "hold" loader never answers, so the layer can only finish
        // by timing out.
        AdSdkJobsTest.Recorder listener = start("pos-timeout", AdConfigProto.AdConfigResp.newBuilder()
                .addConfigs(rule("hold-first", 1, 1, 20)).addConfigs(rule("ad-second", 1, 2, 10)));
        // Both loaders exist before any time passes, so the layer starts its members together.
        await(() -> AdTestSupport.loaders.size() == 2);
        // At 1000 ms of the 2000 ms timeout, "ad-second" has loaded but still waits behind
        // "hold-first", so nothing is reported yet.
        passTime(OVER_TIME / 2);
        assertFalse(listener.loaded);

        // Another 2000 ms puts the clock at 3000 ms, past the timeout, so the worker settles for
        // the ad it has.
        passTime(OVER_TIME);
        await(() -> listener.loaded);
        listener.worker.show(activity);
        await(() -> listener.showed);
        // The loaders list keeps creation order, so index 1 is "ad-second".
        assertTrue(AdTestSupport.loaders.get(1).shown);
        assertFalse(AdTestSupport.loaders.get(0).shown);
    }

    @Test
    public void whenALayerFailsTheNextLayerLoads() throws Exception {
        // "fail-first" fails on the next looper turn and calls loadNext, which moves the load on
        // to the rule in layer 2.
        AdSdkJobsTest.Recorder listener = start("pos-layers", AdConfigProto.AdConfigResp.newBuilder()
                .addConfigs(rule("fail-first", 1, 1, 20)).addConfigs(rule("ad-next", 2, 1, 10)));
        await(() -> listener.loaded);
        listener.worker.show(activity);
        await(() -> listener.showed);
        assertEquals("ad-next", AdTestSupport.loaders.get(1).getPositionId());
        assertTrue(AdTestSupport.loaders.get(1).shown);
    }

    @Test
    public void withoutTheServerThePositionLoadsFromItsCachedConfig() throws Exception {
        // The stgId is set so the cached copy can be matched to what the server sent.
        start("pos-offline", AdConfigProto.AdConfigResp.newBuilder().setStgId("stg-offline")
                .addConfigs(rule("ad-offline", 1, 1, 10)));
        await(() -> AdTestSupport.loaders.size() == 1);
        // With the server stopped, the next request for this position can only be answered from
        // the stored config.
        AdTestSupport.stopServer();

        PositionConfigBean[] got = new PositionConfigBean[1];
        AdConfigManager2.getInstance(RuntimeEnvironment.getApplication())
                .requestPositionConfig(null, "pos-offline", "s-2", new LoadListener() {
                    @Override
                    public void onFail(int errorCode, String msg) {
                    }

                    @Override
                    public void onSuccess(PositionConfigBean config) {
                        got[0] = config;
                    }
                });
        await(() -> got[0] != null);
        assertTrue(got[0].isLocalCacheConfig());
        assertEquals("stg-offline", got[0].getStgId());
    }

    @Test
    public void theLoadedAdOfHigherEcpmWinsBetweenBiddingAndWaterfall() throws Exception {
        // The waterfall rule (layer 1, eCPM 10) and the bidding rule (layer and order 0, eCPM 30)
        // both load. The bid's higher eCPM should win the show.
        AdSdkJobsTest.Recorder listener = start("pos-ecpm", AdConfigProto.AdConfigResp.newBuilder()
                .addConfigs(rule("ad-waterfall", 1, 1, 10)).addBidConfigs(rule("ad-bid", 0, 0, 30)));
        await(() -> listener.loaded);
        listener.worker.show(activity);
        await(() -> listener.showed);
        // get() throws if no loader was shown, which fails the test.
        AdTestSupport.TestLoader shown = AdTestSupport.loaders.stream().filter(l -> l.shown).findFirst().get();
        assertEquals("ad-bid", shown.getPositionId());
    }

    @Test
    public void aPooledAdExpiresAfterItsPositionTypesTime() throws Exception {
        // The JSON answer lists "pos-expire" with a queue size of 1, so starting the SDK fills its
        // pool without any worker.
        AdTestSupport.json = "{\"adLoadQueueSize\":1,\"positionList\":[{\"adPosId\":\"pos-expire\"}]}";
        AdTestSupport.positionConfig = AdConfigProto.AdConfigResp.newBuilder().setAdPositionType(1)
                .setSupportCacheStatus(true).addConfigs(rule("ad-expire", 1, 1, 8)).build();
        AdTestSupport.startSdk();
        await(() -> AdLoaderPool.getSharePoolCache().hasLoader("pos-expire"));

        // Ten minutes is 600000 ms. At 1000 ms short of that, the ad is still pooled.
        passTime(EXPIRE_MINUTES * 60_000L - 1000);
        assertTrue(AdLoaderPool.getSharePoolCache().hasLoader("pos-expire"));
        // Another 2000 ms puts the clock 1000 ms past expiry, so the pool has dropped the ad and
        // peekLoader finds nothing.
        passTime(2000);
        assertFalse(AdLoaderPool.getSharePoolCache().hasLoader("pos-expire"));
        assertNull(AdLoaderPool.getSharePoolCache().peekLoader("pos-expire"));
    }

    /**
     * Builds the position config with type 1, starts the SDK, and begins loading a worker on the
     * position. Callers wait on the returned Recorder, which keeps the worker so they can call
     * show.
     */
    private AdSdkJobsTest.Recorder start(String position, AdConfigProto.AdConfigResp.Builder config) throws Exception {
        AdTestSupport.positionConfig = config.setAdPositionType(1).build();
        AdTestSupport.startSdk();
        AdSdkJobsTest.Recorder listener = new AdSdkJobsTest.Recorder();
        listener.worker = new AdWorker(activity, new SceneAdRequest(position), new AdWorkerParams(), listener);
        listener.worker.load();
        return listener;
    }
}
