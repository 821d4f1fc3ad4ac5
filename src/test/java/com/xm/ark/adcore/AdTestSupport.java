/*
 * Supports the ad tests with a shared static setup that each test runs in order. First
 * resetAnswers clears the answers and the recorded lists in @Before. Then the test sets
 * positionConfig, globalConfig or json. Then startSdk builds the server and restarts the SDK, and
 * stopServer runs in @After. The server's handler reads the answer fields on each request, so a
 * value changed after start still takes effect. TestSource registers the test network, and each
 * loader it creates goes into loaders so tests can see what was loaded and shown.
 */
package com.xm.ark.adcore;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.google.protobuf.MessageLite;
import com.obraren.tool.network.ServerSetting;
import com.sun.net.httpserver.HttpServer;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.data.pb.AdConfigProto;
import com.xm.ark.adcore.ad.data.pb.GlobalConfigBeanPb;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.AdPreloader;
import com.xm.ark.adcore.ad.loader.BottomAdPoolManager;
import com.xm.ark.adcore.ad.loader.HighEcpmPositionLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdCoreManager;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.adcore.global.AdSourceType;
import com.xm.ark.base.net.RequestQueues;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * Test helpers: a local server in place of the SDK's (protobuf config requests get the position or global config
 * set here, JSON requests get {@link #json}, and tracked events are kept), the SDK's start with params built as
 * the app builds them, and a test ad network whose loaders load (or fail) at once.
 */
public final class AdTestSupport {

    /**
     * rule() and loaderOf give this platform to each ad, and TestSource is built with it.
     */
    public static final String PLATFORM = "TEST";

    public static AdConfigProto.AdConfigResp positionConfig = AdConfigProto.AdConfigResp.getDefaultInstance();
    public static GlobalConfigBeanPb.Resp globalConfig = GlobalConfigBeanPb.Resp.getDefaultInstance();
    public static String json = "{\"adLoadQueueSize\":1,\"positionList\":[]}";
    /**
     * The lists are CopyOnWriteArrayList because the server's threads add to them while the test
     * thread reads them.
     */
    public static final List<String> requestedPositions = new CopyOnWriteArrayList<>();
    public static final List<String> events = new CopyOnWriteArrayList<>();
    /**
     * The loaders of the test network: those whose ad id starts with "fail" fail to load, those whose id starts with
     * "hold" never answer.
     */
    public static final List<TestLoader> loaders = new CopyOnWriteArrayList<>();

    private static HttpServer server;

    private AdTestSupport() {
    }

    /** Sets the server's answers back to their defaults (call before setting a test's own). */
    public static void resetAnswers() {
        // The old server is stopped first so it cannot answer with stale values.
        stopServer();
        positionConfig = AdConfigProto.AdConfigResp.getDefaultInstance();
        globalConfig = GlobalConfigBeanPb.Resp.getDefaultInstance();
        json = "{\"adLoadQueueSize\":1,\"positionList\":[]}";
        requestedPositions.clear();
        events.clear();
        loaders.clear();
    }

    /** Starts the local server and, afresh, the SDK (its state is static, so it is reset first). */
    public static void startSdk() throws Exception {
        // Port 0 lets the system choose a free port, and startSdk reads that port back to point
        // the SDK at it.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = readAll(exchange.getRequestBody());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            byte[] answer;
            // Protobuf requests are config requests. An empty position means the global config,
            // and any other position gets positionConfig and is recorded.
            if (type != null && type.startsWith("application/x-protobuf")) {
                String position = AdConfigProto.AdConfigRequest.parseFrom(body).getPosition();
                MessageLite message = position.isEmpty() ? globalConfig : positionConfig;
                if (!position.isEmpty()) {
                    requestedPositions.add(position);
                }
                answer = message.toByteArray();
            } else {
                String request = new String(body, StandardCharsets.UTF_8);
                // the tracker's upload: its events in an array (the names are hidden, so blank)
                if (request.startsWith("{\"\":[")) {
                    events.add(request);
                }
                answer = json.getBytes(StandardCharsets.UTF_8);
            }
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        // Every SDK request is sent to this server from here on.
        ServerSetting.pointAt("http://127.0.0.1:" + server.getAddress().getPort() + "/");

        // The SDK's start flags are cleared so initSdk runs in full again instead of finding the
        // SDK already started.
        reset(AdSdkManager.class, "sdkReady", false);
        reset(AdSdkManager.class, "initCalled", false);
        reset(RequestQueues.class, "queue", null);
        // These are AtomicBoolean fields on the singleton, so their values are set to false and
        // the objects are kept.
        for (String flag : new String[]{"requesting", "loading", "initialized"}) {
            Field f = AdPreloader.class.getDeclaredField(flag);
            f.setAccessible(true);
            ((java.util.concurrent.atomic.AtomicBoolean) f.get(AdPreloader.getInstance())).set(false);
        }
        // The success time is zeroed so an earlier test's value does not carry over.
        Field lastSuccess = HighEcpmPositionLoader.class.getDeclaredField("lastSuccessTime");
        lastSuccess.setAccessible(true);
        lastSuccess.set(HighEcpmPositionLoader.getInstance(), 0L);
        // The bottom pool manager is put back to not loading, not paused and without a pool
        // config.
        Field bottomLoading = BottomAdPoolManager.class.getDeclaredField("loading");
        bottomLoading.setAccessible(true);
        ((java.util.concurrent.atomic.AtomicBoolean) bottomLoading.get(BottomAdPoolManager.getInstance())).set(false);
        Field bottomPaused = BottomAdPoolManager.class.getDeclaredField("paused");
        bottomPaused.setAccessible(true);
        bottomPaused.set(BottomAdPoolManager.getInstance(), false);
        Field bottomConfig = BottomAdPoolManager.class.getDeclaredField("poolConfig");
        bottomConfig.setAccessible(true);
        bottomConfig.set(BottomAdPoolManager.getInstance(), null);
        AdSdkManager.initSdk(RuntimeEnvironment.getApplication(), params());
        // The test source is registered after initSdk and before any worker loads.
        AdCoreManager.getInstance().registerSource(new TestSource());
    }

    public static void stopServer() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The params the app builds at start (AppLaunchConfig), with this test's values. */
    public static SceneAdParams params() {
        // "prd-test" and "7" are the values the first test reads back as product id and channel
        // name.
        return SceneAdParams.builder()
                .oooO0oO0("prd-test")
                .oO0OoO0o(0)
                .oOOo0o0o("7")
                .o0Ooo0o("2.0.2")
                .oO0OoooO(202)
                .o0O0O0Oo("app")
                .o00o("wx-app")
                .oOooOOO("csj-app")
                .o00o0ooo(() -> new JSONObject())
                .oO0oOOOO(false)
                .o0OO00o(true)
                .ooOOoOOo(true)
                .oOOOo0Oo();
    }

    /** Runs the main looper until the condition holds, letting the network threads answer in between. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // The limit is ten seconds of real time, after which the wait fails with "timed out".
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // idle runs only what is due now without moving the clock. The sleep gives the server
            // and network threads time to answer.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Moves the main looper's clock on, running what falls due. */
    public static void passTime(long millis) {
        // Robolectric's paused looper advances its clock by millis and runs each task that falls
        // due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * The layer goes into outSort and the order into inSort. The ad type is always reward video.
     */
    public static AdConfigProto.AdConfigResp.AdRuleConfig rule(String adId, int layer, int order, double ecpm) {
        return AdConfigProto.AdConfigResp.AdRuleConfig.newBuilder().setAdId(adId).setAdPlatform(PLATFORM)
                .setAdType(AdSourceType.REWARD_VIDEO.getType()).setOutSort(layer).setInSort(order).setEcpm(ecpm).build();
    }

    /** A loaded bidding loader (priority 0) of the test network. */
    public static TestLoader loaderOf(String adId, double ecpm) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId(adId);
        item.setAdPlatform(PLATFORM);
        item.setThirdEcpm(ecpm);
        // The loader is built with no listener or params and a scene id of "pos".
        TestLoader loader = new TestLoader(RuntimeEnvironment.getApplication(), new TestSource(), item, null, null, "pos");
        loader.finishLoad();
        // finishLoad only posts the load result, so the looper is idled for the loader to be
        // loaded when it is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return loader;
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void reset(Class<?> type, String field, Object value) throws Exception {
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        // A null target, because each field passed here is static.
        f.set(null, value);
    }

    public static class TestSource extends AdSource {
        TestSource() {
            super(PLATFORM);
        }

        @Override
        public AdLoader createLoader(Context context, PositionConfigBean.PositionConfigItem item, IAdListener listener,
                                     AdWorkerParams params, String sceneAdId) {
            TestLoader loader = new TestLoader(context, this, item, listener, params, sceneAdId);
            // Each loader the SDK creates is recorded in order, so tests can pick it out by index.
            loaders.add(loader);
            return loader;
        }
    }

    /** Loads on the next main-looper turn, and shows at once. */
    public static class TestLoader extends AdLoader {
        public boolean shown;

        TestLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem item, IAdListener listener,
                   AdWorkerParams params, String sceneAdId) {
            super(context, source, item, listener, params, sceneAdId);
        }

        @Override
        protected void loadAfterInit() {
            // A "hold" loader posts nothing, so neither success nor failure is ever reported.
            if (getPositionId().startsWith("hold")) {
                return;
            }
            new android.os.Handler(Looper.getMainLooper()).post(() -> {
                if (getPositionId().startsWith("fail")) {
                    // The failure is reported first, and then loadNext passes control on to the
                    // next loader.
                    adListener.onAdFailed("no fill");
                    loadNext();
                } else {
                    adListener.onAdLoaded();
                }
            });
        }

        void finishLoad() {
            loadAfterInit();
        }

        @Override
        protected void doShow(Activity activity) {
            // shown is set before onAdShowed, so anything woken by the callback already sees it.
            shown = true;
            adListener.onAdShowed();
        }

        @Override
        protected AdSourceType getAdSourceType() {
            return AdSourceType.REWARD_VIDEO;
        }
    }
}
