package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 传感器管理类
 */
public class SensorHub implements SensorEventListener
{

    //已开启的传感器
    protected HashMap<String, SensorWrapper> activeSensors = new HashMap<>();

    private Context context;
    private SensorCallback callback;// 传感器回调
    private SensorManager sensorManager; // 传感器服务对象

    public SensorHub(Context context, SensorCallback callback)
    {
        this.callback = callback;
        this.context = context;
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    private HashMap<String, Integer> sensorTypes; // 传感器名称到类型id的映射

    /**
     * 加载所有类型的sensor的id
     */
    private void loadSensorTypes()
    {
        if (this.sensorTypes != null && this.sensorTypes.size() > 0) return;
        this.sensorTypes = new HashMap<>();
        try
        {
            // 获取所有类型常量
            Field[] fields = Sensor.class.getFields();
            for(Field field : fields)
            {
                String fieldName = field.getName();
                if (fieldName.startsWith("TYPE_"))
                {
                    try
                    {
                        String sensorName = fieldName.substring(5).toLowerCase(Locale.US); // 获取sensor名称
                        this.sensorTypes.put(sensorName, field.getInt(null));
                    }
                    catch(Throwable e){
                        e.printStackTrace();
                    }
                }
            }
        }
        catch(Throwable e){
            e.printStackTrace();
        }
    }

    /**
     * 根据名称获取传感器id
     * @param sensor 传感器名称
     * @return 传感器id
     */
    private int getSensorType(String sensor)
    {
        Integer type = this.sensorTypes.get(sensor);
        if (type == null) return 0;
        return type;
    }

    /**
     * 打开传感器
     * @param name 传感器名称
     * @param para 相关参数
     * @param start 是否打开时立刻开始监听
     */
    public void startSensor(final String name, final String[] para, final boolean start)
    {
        try
        {
            this.loadSensorTypes();// 初始化所有传感器信息（有一次性开销）
            if (this.sensorManager == null) this.sensorManager = (SensorManager)this.context.getSystemService(Context.SENSOR_SERVICE); // 获取安卓传感器服务
            if (this.sensorManager == null) return;
            Thread t = new Thread(){
                public void run()
                {
                    try
                    {
                        synchronized (SensorHub.this.activeSensors)
                        {
                            int sensorType = SensorHub.this.getSensorType(name); // 获取该类型传感器ID

                            Sensor sensor = SensorHub.this.sensorManager.getDefaultSensor(sensorType);
                            SensorWrapper newSensor; // 生成一个传感器
                            if (name.equals("gyroscope")) // 陀螺仪传感器
                            {
                                newSensor = new GyroscopeSensor(SensorHub.this.callback, name, sensorType, sensor, para, SensorHub.this.sensorManager);
                            } else if (name.equals("accelerometer")) // 加速器传感器
                            {
                                newSensor = new AccelerometerSensor(SensorHub.this.callback, name, sensorType, sensor, para);
                            } else // 其他传感器
                            {
                                newSensor = new SensorWrapper(SensorHub.this.callback, name, sensorType, sensor, para);
                            }
                            if (SensorHub.this.sensorManager != null && newSensor.sensor != null && !newSensor.listening)
                            {
                                if (start)
                                {
                                    newSensor.listening = true;
                                    newSensor.reset();
                                    SensorHub.this.sensorManager.registerListener(SensorHub.this, newSensor.sensor, SensorManager.SENSOR_DELAY_UI); // 监听传感器改变，由接口实现（onSensorChanged）
                                }
                                SensorHub.this.activeSensors.put(name, newSensor);
                            }
                        }
                    }
                    catch (Throwable e)
                    {
                        e.printStackTrace();
                    }
                }
            };
            t.start();
        }
        catch(Throwable e) {
            e.printStackTrace();
        }
    }

    public void onAccuracyChanged(Sensor sensor, int accuracy)
    {
    }

    @Override
    public void onSensorChanged(SensorEvent event)
    {
        if (this.callback == null) return;
        try
        {
            if (this.activeSensors != null && this.activeSensors.size() > 0) {
                for (Map.Entry<String, SensorWrapper> e : this.activeSensors.entrySet()) {
                    SensorWrapper sensor = e.getValue();
                    if (sensor != null && event.sensor.getType() == sensor.type) sensor.handleEvent(event);
                }
            }
        }
        catch(Throwable e){
            e.printStackTrace();
        }
    }

    /**
     * 取消所有传感器监听
     */
    public void stopSensors()
    {
        try
        {
            if (this.activeSensors != null && this.activeSensors.size() > 0) {
                for (Map.Entry<String, SensorWrapper> e : this.activeSensors.entrySet()) {
                    SensorWrapper sensor = e.getValue();
                    if (this.sensorManager != null && sensor != null && sensor.sensor != null && sensor.listening) {
                        sensor.listening = false;
                        this.sensorManager.unregisterListener(this, sensor.sensor);
                    }
                }
            }
        }
        catch(Throwable ignored){}
    }

    public void clearSensors()
    {
        try
        {
            if (this.activeSensors != null && this.activeSensors.size() > 0) {
                this.activeSensors.clear();
                this.activeSensors = null;
            }
        }
        catch(Throwable ignored){}
    }

    public void resumeSensors()
    {
        try
        {
            if (this.activeSensors != null && this.activeSensors.size() > 0) {
                for (Map.Entry<String, SensorWrapper> e : this.activeSensors.entrySet()) {
                    SensorWrapper sensor = e.getValue();
                    if (this.sensorManager != null && sensor != null && sensor.sensor != null && !sensor.listening) {
                        sensor.listening = true;
                        sensor.reset();
                        this.sensorManager.registerListener(this, sensor.sensor, SensorManager.SENSOR_DELAY_UI);
                    }
                }
            }
        }
        catch(Throwable ignored){}
    }
}
