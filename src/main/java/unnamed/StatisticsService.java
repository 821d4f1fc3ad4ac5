/*
 * Statistics route service. The Context init does nothing, while the Application init starts the
 * Sensors SDK with its stored enabled flag and the app's debug flag.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.obraren.tool.router.service.IStatisticsService;
import com.obraren.tool.statistics.SensorsManager;
import com.obraren.tool.utils.AppKeyUtils;

/**
 * 统计服务: 初始化神策埋点
 */
public class StatisticsService implements IStatisticsService {

    @Override
    public void init(Context context) {
    }

    @Override
    public void init(Application application) {
        SensorsManager.initSensorsData(application, SensorsManager.loadEnabled(), AppKeyUtils.isDebug());
    }
}
