package unnamed;

import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.obraren.step_obraren.StringCipher;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

import java.util.HashMap;

/** The Baidu network's loaders: its ad request, the raw ad, and the prices it bids with (in cents). */
public abstract class BaiduAdLoader extends AdLoader {

    /** The loader that won the bid against this one. */
    protected AdLoader winnerLoader;

    public BaiduAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                         IAdListener adListener, AdWorkerParams params, String sceneAdId) {
        super(context, adSource, positionConfigItem, adListener, params, sceneAdId);
    }

    /** The network's own ad object, which holds the advertiser's information. */
    protected Object getRawAdObject() throws Throwable {
        // Subclasses return their network's ad; null here means no advertiser information.
        return null;
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        return getRawAdObject();
    }

    @Override
    protected void biddingECPMLoss(AdLoader winner) {
        super.biddingECPMLoss(winner);
        // Remembered so getWinnerEcpm can report the winning price.
        this.winnerLoader = winner;
    }

    /** The winner's price in cents, as the network takes it. */
    protected String getWinnerEcpm() {
        // Price times 100, rounded: 1.5 becomes "150". With no winner it is "0".
        return winnerLoader != null ? String.valueOf(Math.round(winnerLoader.getEcpmByProperty() * 100)) : "0";
    }

    protected HashMap<String, Object> buildBiddingLossParams(AdLoader winner) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(StringCipher.decrypt(""), getWinnerEcpm());
        // The price comes from winnerLoader, so call this after biddingECPMLoss, or the price sent
        // is "0".
        params.put(StringCipher.decrypt(""), winner.getSource().getSourceType());
        return params;
    }

    /** The network's price level (cents) in yuan; 0 when it gave none. */
    protected double parseEcpm(String ecpmLevel) {
        try {
            // "1250" gives 12.5; null or text that is not a number gives 0.
            return Double.parseDouble(ecpmLevel) / 100d;
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    protected RequestParameters.Builder getRequestParametersBuilder() {
        return new RequestParameters.Builder();
    }
}
