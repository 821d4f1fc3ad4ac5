package unnamed;

import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;

/** Makes the event of an ad click: code 1, with the ad's network and ad id. */
public class ClickEventFactory {

    public static final int EVENT_AD_CLICK = 1;

    public static ActionEvent create(StatisticsAdBean bean) {
        // Source id goes in eventType and placement id in type, as AdShowRecorder does.
        return new ActionEvent(EVENT_AD_CLICK, new ActionEventData(bean.getSourceId(), bean.getPlacementId()));
    }
}
