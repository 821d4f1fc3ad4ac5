package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;

import org.greenrobot.eventbus.EventBus;

/** Posts each ad shown on the event bus for the app: code 2, with the ad's network and ad id. */
public class AdShowRecorder {

    public static final int EVENT_AD_SHOW = 2;

    private static final AdShowRecorder INSTANCE = new AdShowRecorder();

    public static AdShowRecorder getInstance() {
        return INSTANCE;
    }

    public void record(AdLoader loader) {
        // The ad's network source type goes in eventType and its position id in type, the same
        // order ClickEventFactory uses.
        EventBus.getDefault().post(new ActionEvent(EVENT_AD_SHOW,
                new ActionEventData(loader.getSource().getSourceType(), loader.getPositionId())));
    }
}
