package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.data.result.KsNativeAdData;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.obraren.step_obraren.StringCipher;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 快手信息流广告
 *
 */
public class KsNativeAdSource extends KsBiddingAdLoader {
    private KsNativeAd ksNativeAd;

    public KsNativeAdSource(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfig, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, positionConfig, adListener, adWorkerParams, sceneAdId);
    }

    private void requestNativeAd() {
        KsLoadManager ksLoadManager = KsAdSDK.getLoadManager();
        ksLoadManager.loadNativeAd(createSceneBuilder().build(), new KsLoadManager.NativeAdListener() {
            @Override
            public void onError(final int code, final String msg) {
                StringCipher.decrypt("");
                loadNext();
                loadFailStat(code + StringCipher.decrypt("") + msg);
            }

            @Override
            public void onNativeAdLoad(@Nullable final List<KsNativeAd> ksNativeAds) {
                if (ksNativeAds == null || ksNativeAds.isEmpty() || ksNativeAds.get(0) == null) {
                    loadNext();
                    loadFailStat(StringCipher.decrypt(""));
                } else {
                    ksNativeAd = ksNativeAds.get(0);
                    // 记录 requestID
                    applyRequestId(ksNativeAd.getMediaExtraInfo());
                    nativeAdData = new KsNativeAdData(ksNativeAd, adListener);
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                }

            }
        });
    }

    @Override
    protected void doShow(Activity container) {
        renderNativeView();
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        Field kidField = ksNativeAd.getClass().getDeclaredField(StringCipher.decrypt(""));
        kidField.setAccessible(true);

        return (AdInfo) kidField.get(ksNativeAd);
    }


    @Override
    protected void doBiddingRequest() {
        runIfSdkReady(() -> requestNativeAd());
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }
}
