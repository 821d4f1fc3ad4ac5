package com.obraren.stepaward.push;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.alibaba.android.arouter.core.TestRoutes;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.tool.ToolStart;
import com.obraren.tool.bucket.AnalyticsConfig;
import com.obraren.tool.network.LocalServer;
import com.obraren.tool.router.service.IPushService;
import com.obraren.tool.router.service.IToolConfigService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import unnamed.AdProvider;
import unnamed.AppProvider;
import unnamed.PushDeviceProvider;
import unnamed.Singletons;
import unnamed.ToolConfigService;

@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // A fresh PushManager2 each test, so one test's state cannot reach the next.
        Singletons.clear(PushManager2.class, "instance");
        // Routes the config and push services by type for this test's ARouter lookups.
        TestRoutes.provide(IToolConfigService.class, ToolConfigService.class);
        TestRoutes.provide(IPushService.class, PushDeviceProvider.class);
    }

    @After
    public void tearDown() {
        // Drops the AppProvider instance this test made.
        Singletons.clear(AppProvider.class, "instance");
    }

    /** The review request sends OPPO's push type alone (the parameters' names are hidden, so blank). */
    private static final String REVIEW_REQUEST = "{\"\":{\"\":4}}";

    /** The uploads of a push id: the requests that send something other than the review request's push type. */
    private static long uploads(LocalServer server) {
        // Counted by body: any request whose body differs from the review request's counts as an
        // upload.
        return server.received.stream().filter(r -> !r.body.equals(REVIEW_REQUEST)).count();
    }

    /**
     * The push provider, reached by its route, picks OPPO's channel on an OPPO device once the server says the
     * app is through review, and the id is uploaded once a day.
     */
    @Test
    public void pushIdIsUploadedOnceADay() throws Exception {
        // The manufacturer decides which maker's channel is picked.
        ShadowBuild.setManufacturer("OPPO");
        // Every request is answered with status true, so the review check passes.
        try (LocalServer server = new LocalServer(200, "{\"\":true,\"data\":{\"status\":true}}")) {
            server.startTools(new AnalyticsConfig.Builder());
            AdProvider push = (AdProvider) ARouter.getInstance().navigation(IPushService.class);
            push.initPush(app);
            // Two requests: the review check, then exactly one upload.
            ToolStart.await(() -> uploads(server) == 1 && server.received.size() == 2);
            // The review check is sent before the upload.
            assertEquals(REVIEW_REQUEST, server.received.get(0).body);

            // A second start the same day checks review again, the third request, but must not
            // upload.
            push.initPush(app);
            ToolStart.await(() -> server.received.size() == 3);
            // Waits a second more so that a late upload would still be counted.
            long settled = System.currentTimeMillis() + 1000;
            ToolStart.await(() -> System.currentTimeMillis() > settled);
            assertEquals(1, uploads(server));
        }
    }

    /** A server that has not passed the app's review, or does not answer, leaves it on the default channel: no id is uploaded. */
    @Test
    public void withoutReviewNoMakerChannelIsRegistered() throws Exception {
        ShadowBuild.setManufacturer("OPPO");
        // Status false: the app has not passed review.
        try (LocalServer server = new LocalServer(200, "{\"\":true,\"data\":{\"status\":false}}")) {
            server.startTools(new AnalyticsConfig.Builder());
            ((AdProvider) ARouter.getInstance().navigation(IPushService.class)).initPush(app);
            // Only the review request goes out.
            ToolStart.await(() -> server.received.size() == 1);
            long settled = System.currentTimeMillis() + 1000;
            ToolStart.await(() -> System.currentTimeMillis() > settled);
            assertEquals(0, uploads(server));
        }
    }
}
