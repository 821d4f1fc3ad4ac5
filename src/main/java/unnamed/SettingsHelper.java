package unnamed;

import com.obraren.tool.utils.SpUtils;

/**
 * Device settings that the app keeps: whether the step sensor was looked for, and whether it is there.
 */
public class SettingsHelper {

    public static void setStepSensorAvailable(boolean checked, boolean available) {
        // Both flags are written on each call. Pass checked as true once the sensor was looked
        // for.
        SpUtils.putBoolean("step_sensor_checked", checked);
        SpUtils.putBoolean("step_sensor_available", available);
    }
}
