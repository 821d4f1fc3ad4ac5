/*
 * Runs the step service against a LocalServer with fixed answers and Robolectric's sensor manager.
 * The first test goes through the ARouter step-module provider with a step-counter sensor and a
 * server that returns the day's count, then checks posted StepEvents and the upload. The second
 * starts StepService directly against a failing server. setUp clears the service's static instance
 * so each test builds a new one.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.alibaba.android.arouter.core.TestRoutes;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.tool.ToolStart;
import com.obraren.tool.bucket.AnalyticsConfig;
import com.obraren.tool.network.LocalServer;
import com.quavafen.stepaward.base.router.IModuleStepService;
import com.youbale.stepcounter.bean.StepEvent;
import com.youbale.stepcounter.router.ModuleStepService;
import com.youbale.stepcounter.utils.StepUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class StepServiceTest {

    /**
     * Today's step count from each StepEvent, in post order; copy-on-write because posts may come
     * from other threads.
     */
    private final List<Integer> posted = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() {
        Singletons.clear(StepService.class, "instance");
    }

    @Subscribe
    public void onStep(StepEvent event) {
        posted.add(event.getTodayStepNum());
    }

    /**
     * The step module's provider starts counting: the server's count of the day raises the local one, then each
     * sensor reading adds its steps, and the day's steps are uploaded.
     */
    @Test
    public void stepsAreCountedFromSensorEvents() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        SensorManager sensors = app.getSystemService(SensorManager.class);
        Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        shadowOf(sensors).addSensor(counter);
        EventBus.getDefault().register(this);
        // Status 200 with a day's count of 120; the server closes when the try ends.
        try (LocalServer server = new LocalServer(200, "{\"\":true,\"data\":120}")) {
            server.startTools(new AnalyticsConfig.Builder());
            // Maps the module interface to its implementation so navigation can create the
            // provider, which starts counting.
            TestRoutes.provide(IModuleStepService.class, ModuleStepService.class);
            ARouter.getInstance().navigation(IModuleStepService.class);
            ToolStart.await(() -> !StepPermissions.isResetRequired(app));

            // Two counter readings, 1000 then 1010; after them the only posted total is the
            // server's 120.
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, new float[]{1000}).build());
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, new float[]{1010}).build());
            assertEquals(List.of(120), posted);
            // The second request must be a POST whose body carries 120.
            ToolStart.await(() -> server.received.size() > 1);
            assertEquals("POST", server.received.get(1).method);
            assertTrue(server.received.get(1).body, server.received.get(1).body.contains("120"));
        } finally {
            // Unregistered in finally so a failed assertion does not leave this object on the
            // default bus.
            EventBus.getDefault().unregister(this);
        }
    }

    /** When the server cannot give the day's steps, counting goes on from the local count, which is uploaded. */
    @Test
    public void aFailedResetSyncsTheLocalSteps() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        new StepUtils(app).saveStepNum(77);
        try (LocalServer server = new LocalServer(500, "{}")) {
            server.startTools(new AnalyticsConfig.Builder());
            StepService.getInstance(app).start();
            // With status 500 the count cannot be fetched; the second request uploads the local
            // 77, and reset stays required.
            ToolStart.await(() -> server.received.size() == 2);
            assertTrue(server.received.get(1).body, server.received.get(1).body.contains("77"));
            assertTrue(StepPermissions.isResetRequired(app));
        }
    }
}
