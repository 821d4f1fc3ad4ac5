package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;

/** What a pool does with its ad when the ad is shown. */
public interface PoolAction {

    /**
     * Called with the shown ad's statistics and its loader.
     */
    void execute(StatisticsAdBean bean, AdLoader loader);
}
