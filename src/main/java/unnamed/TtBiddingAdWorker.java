package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.obraren.step_obraren.StringCipher;

public class TtBiddingAdWorker extends CsjBiddingAdLoader {


    public TtBiddingAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String AD_LOG_TAG) {
        super(context, adSource, positionConfigItem, adListener, params, AD_LOG_TAG);
    }

    @Override
    protected void doBiddingRequest() {
        String reason = StringCipher.decrypt("");
        loadFailStat(reason);
        loadNext();
    }

    @Override
    protected void doShow(Activity activity) {

    }

    @Override
    protected String getBidToken() {
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 2);
    }

}
