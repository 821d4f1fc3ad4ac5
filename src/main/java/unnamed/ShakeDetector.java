package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import com.blankj.utilcode.util.Utils;
import com.quavafen.stepaward.business.utils.DebugLogger;
import com.xm.ark.adcore.core.AdSdkManager;
import com.obraren.step_obraren.StringCipher;

public class ShakeDetector {
    private static final String TAG = StringCipher.decrypt("");

    /**
     * 默认值 1500
     */
    private static final int DEFAULT_COOLDOWN_MS = 1500;

    private static ShakeDetector instance;

    private final Vibrator vibrator;
    private SensorManager sensorManager;
    private SensorEventListener sensorListener;

    /**
     * 晃动阈值（可配置），晃动速度达到该值时触发
     */
    private static int cooldownMillis = DEFAULT_COOLDOWN_MS;

    /**
     * 用于晃动计算
     */
    private long lastSensorTime;
    private float lastX, lastY, lastZ;

    /**
     * 用于防止频繁触发(冷却)
     */
    private static long lastTriggerTime;

    /**
     * 是否已注册传感器监听
     */
    private static boolean listening = false;

    /**
     * 引用计数，从0变为1时注册监听，减回0时取消监听
     */
    private static int refCount = 0;

    public static void setShakeActive(boolean active) {
        if (instance == null) {
            ensureInstance();
        }

        if (active) {
            if (refCount == 0) {
                instance.startListening();
            }
            refCount++;
            DebugLogger.error(TAG, StringCipher.decrypt("") + refCount);
        } else {
            if (refCount > 0) {
                refCount--;
                if (refCount == 0) {
                    instance.stopListening();
                }
                DebugLogger.error(TAG, StringCipher.decrypt("") + refCount);
            }
        }
    }

    public static void ensureInstance() {
        if (instance == null) {
            Context app = Utils.getApp();
            instance = new ShakeDetector(app);
        }
    }

    private ShakeDetector(Context context) {
        initSensors(context);
        vibrator = (Vibrator) context.getSystemService(StringCipher.decrypt(""));
    }

    /**
     * 停止，关闭传感器监听
     */
    private void stopListening() {
        if (!listening) {
            return;
        }

        if (sensorListener != null && sensorManager != null) {
            listening = false;
            sensorManager.unregisterListener(sensorListener);
        }
    }

    /**
     * 启动，注册传感器监听
     */
    private void startListening() {
        if (listening) {
            return;
        }

        if (sensorListener != null && sensorManager != null) {
            listening = true;
            sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
        }
    }

    /**
     * 设置晃动阈值，会影响触发晃动的灵敏度，默认 1500，只接受大于 0 的值
     */
    public static void setCooldownMillis(int cooldown) {
        if (cooldown > 0) {
            cooldownMillis = cooldown;
        }
    }

    /**
     * 触发震动提示
     */
    private void vibrate() {
        if (vibrator == null) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createWaveform(new long[]{75, 150, 75}, new int[]{64, 255, 64}, -1));
        } else {
            vibrator.vibrate(300);
        }
    }

    private void initSensors(Context context) {
        sensorManager = (SensorManager) context.getSystemService(StringCipher.decrypt(""));
        sensorListener = new SensorEventListener() {

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
            }

            @Override
            public void onSensorChanged(SensorEvent event) {
                long now = System.currentTimeMillis();
                long diff = now - lastSensorTime;
                if (diff < 100) return; // 限制采样率

                lastSensorTime = now;
                float x = event.values[0];
                float y = event.values[1];
                float z = event.values[2];

                float deltaX = x - lastX;
                float deltaY = y - lastY;
                float deltaZ = z - lastZ;

                lastX = x;
                lastY = y;
                lastZ = z;

                double speed = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ) / diff * 10000;

                // 按照设置的晃动阈值，触发回调
                if (speed >= cooldownMillis) {
                    long currentTime = System.currentTimeMillis();
                    // 防抖：1500ms 只触发一次
                    if (currentTime - lastTriggerTime < DEFAULT_COOLDOWN_MS) {
                        return;
                    }

                    DebugLogger.error(TAG, StringCipher.decrypt(""));
                    // 上报事件
                    AdSdkManager.postEvent(StringCipher.decrypt(""), StringCipher.decrypt(""));
                    // 震动提示
                    vibrate();

                    lastTriggerTime = currentTime;
                }
            }
        };
    }
}
