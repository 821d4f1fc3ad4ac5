/*
 * Sends one start event, with a ciphered name and null properties, through SensorsManager.
 */
package unnamed;

import com.obraren.step_obraren.StringCipher;
import com.obraren.tool.statistics.SensorsManager;

/**
 * 主页面启动时上报一次启动事件 (神策)
 */
public class AppStartReporter {

    public static void report() {
        SensorsManager.trackEvent3(StringCipher.decrypt(""), null);
    }
}
