/*
 * Opens the main screen with one compass tab, served by a local server. An orientation sensor is
 * registered before the screen is set up. One reading is then sent, and the test checks the degree
 * shown and the compass view's stored azimuth.
 */
package com.quavafen.stepaward.module.compass;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.widget.TextView;

import com.obraren.tool.ToolStart;
import com.obraren.tool.network.LocalServer;
import com.obraren.tool.network.ServerSetting;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.module.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowSensor;

import java.lang.reflect.Field;

/** The compass tab of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class CompassTest {

    @Test
    public void anOrientationReadingTurnsTheCompassAndShowsItsDegree() throws Exception {
        try (LocalServer server = new LocalServer(200, "{\"\":true,\"data\":[{\"id\":377,\"type\":1,\"index\":1,\"title\":\"Compass\"}]}")) {
            ServerSetting.pointAt(server.url());
            // The controller is built but not set up, so the sensor setup below is in place before
            // the page first looks up the sensor service.
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
            // the page asks for the sensor service under its hidden (blank) name: here it finds the device's
            SensorManager sensors = controller.get().getSystemService(SensorManager.class);
            ShadowContextImpl context = Shadow.extract(controller.get().getBaseContext());
            // Registering the device's own manager lets the sensor added below, and the events
            // sent later, reach the page's listener.
            context.setSystemService("", sensors);
            Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
            shadowOf(sensors).addSensor(orientation);
            // setup runs the activity's lifecycle only now, with the sensor already there.
            MainActivity main = controller.setup().get();
            ToolStart.await(() -> main.findViewById(R.id.compass_view) != null);

            // A reading with azimuth 90 degrees and pitch and roll at zero.
            SensorEvent reading = SensorEventBuilder.newBuilder(orientation, new float[] {90f, 0f, 0f}).build();
            shadowOf(sensors).sendSensorEventToListeners(reading);

            assertEquals("90", ((TextView) main.findViewById(R.id.tv_degree)).getText().toString());
            CompassView compass = main.findViewById(R.id.compass_view);
            Field azimuth = CompassView.class.getDeclaredField("azimuth");
            azimuth.setAccessible(true);
            // The view stores the azimuth negated: the 90 degree reading is kept as -90, checked
            // exactly. The field is private, so it is read by reflection.
            assertEquals(-90f, azimuth.getFloat(compass), 0f);
        }
    }
}
