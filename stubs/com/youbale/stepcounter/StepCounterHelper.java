// Replacement for the step-counter module com.youbale.stepcounter, which no registry serves: counts today's steps
// from the platform's step-counter sensor and reports each reading to the listener.
package com.youbale.stepcounter;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.youbale.stepcounter.bean.StepEvent;
import com.youbale.stepcounter.utils.StepUtils;

public class StepCounterHelper {

    public interface OnStepCounterListener {

        void onInit(boolean isAvailable);

        void onStepChange(StepEvent stepEvent);
    }

    private static SensorEventListener registered;

    public static synchronized void startStepCount(Context context, OnStepCounterListener listener) {
        Context appContext = context.getApplicationContext();
        SensorManager sensorManager = (SensorManager) appContext.getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        listener.onInit(sensor != null);
        if (sensor == null) {
            return;
        }
        if (registered != null) {
            sensorManager.unregisterListener(registered);
        }
        StepUtils stepUtils = new StepUtils(appContext);
        registered = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                int today = stepUtils.count((int) event.values[0]);
                listener.onStepChange(new StepEvent(today, System.currentTimeMillis()));
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
            }
        };
        sensorManager.registerListener(registered, sensor, SensorManager.SENSOR_DELAY_UI);
    }

    public static void saveStepNum(int stepNum, Context context) {
        new StepUtils(context).saveStepNum(stepNum);
    }
}
