package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;
import com.obraren.step_obraren.StringCipher;

/**
 * vivo banner 广告
 *
 */
public class VivoBannerAd extends BaseBannerAdSource {
    private UnifiedVivoBannerAd bannerAd;
    private View bannerView;

    public VivoBannerAd(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfig, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, positionConfig, adListener, adWorkerParams, sceneAdId);
    }

    private AdParams buildAdParams() {
        AdParams.Builder adParamsBuilder = new AdParams.Builder(positionId);
        adParamsBuilder.setRefreshIntervalSeconds(30);

        String wxAppId = null;
        if (AdSdkManager.getSceneAdParams() != null) {
            wxAppId = AdSdkManager.getSceneAdParams().getWxAppId();
        }
        if (!TextUtils.isEmpty(wxAppId)) {
            adParamsBuilder.setWxAppid(wxAppId);
        }
        return adParamsBuilder.build();
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.BANNER;
    }

    @Override
    protected void doShow(Activity container) {
        if (bannerView != null && params != null && params.getBannerContainer() != null) {
            params.getBannerContainer().addView(bannerView);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        StringCipher.decrypt("");

        if (bannerAd != null) {
            bannerAd.destroy();
        }
    }

    @Override
    protected void loadAfterInit() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        // 获取请求参数
        AdParams adParams = buildAdParams();
        bannerAd = new UnifiedVivoBannerAd(activity, adParams, new UnifiedVivoBannerAdListener() {
            @Override
            public void onAdShow() {
                StringCipher.decrypt("");
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onAdReady(@NonNull View view) {
                StringCipher.decrypt("");
                bannerView = view;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onAdClick() {
                StringCipher.decrypt("");
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onAdFailed(@NonNull VivoAdError vivoAdError) {
                String errorMessage =
                        StringCipher.decrypt("")
                                + vivoAdError.getCode()
                                + StringCipher.decrypt("")
                                + vivoAdError.getMsg();

                loadNext();
                loadFailStat(vivoAdError.getCode() + StringCipher.decrypt("") + vivoAdError.getMsg());
            }

            @Override
            public void onAdClose() {
                StringCipher.decrypt("");
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }
        });
        bannerAd.loadAd();
    }
}
