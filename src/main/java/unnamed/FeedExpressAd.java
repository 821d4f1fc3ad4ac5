package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.AdDownloadListener;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.utils.graphics.PxUtils;
import com.obraren.step_obraren.StringCipher;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

public class FeedExpressAd extends CsjBiddingAdLoader {
    TTNativeExpressAd expressAd;

    public FeedExpressAd(Context context, AdSource sourceBean, PositionConfigBean.PositionConfigItem slotCof, IAdListener adListener, AdWorkerParams adWidgetParams, String bidAdm) {
        super(context, sourceBean, slotCof, adListener, adWidgetParams, bidAdm);
    }

    protected AdSlot buildAdSlot() {
        int width = ScreenUtils.getAppScreenWidth();
        int height = ScreenUtils.getAppScreenHeight();
        if (params != null) {
            ViewGroup bannerContainer = params.getBannerContainer();
            if (bannerContainer != null) {
                int viewWidth = bannerContainer.getWidth();
                int viewHeight = bannerContainer.getHeight();
                if (viewWidth > 0 && viewHeight > 0) {
                    width = viewWidth;
                    height = viewHeight;
                }
            }
        }
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                //是否支持 DeepLink
                .setSupportDeepLink(true)
                .setAdCount(1)
                /*模板尺寸以 dp 传入，图片尺寸以 px 传入*/
                .setExpressViewAcceptedSize(PxUtils.px2dip(width),
                        PxUtils.px2dip(height)).setImageAcceptedSize(width, height)
                //竖屏
                .setOrientation(1);
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        applyPrimeAdConfig(builder);
        return builder.build();
    }

    @Override
    public void destroy() {
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
    }

    @Override
    protected void doShow(Activity activity) {
        if (expressAd != null && expressAd.getExpressAdView().getParent() == null) {
            if (params != null && params.getBannerContainer() != null) {
                params.getBannerContainer().addView(expressAd.getExpressAdView());
            }
        }
    }

    @Override
    protected void doBiddingRequest() {
        AdSlot adSlot = buildAdSlot();
        TTAdNative adNative = createAdNative2();
        adNative.loadExpressDrawFeedAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                String logMessage = StringCipher.decode("")
                        + code + StringCipher.decode("") + message;
                loadFailStat(code + StringCipher.decode("") + message);
                loadNext();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    loadNext();
                    return;
                }
                expressAd = ads.get(0);
                setRequestIds(expressAd.getMediaExtraInfo());
                expressAd.setCanInterruptVideoPlay(true);
                expressAd.setDownloadListener(new AdDownloadListener(FeedExpressAd.this));
                expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        String logMessage = StringCipher.decode("")
                                + msg;
                        loadNext();
                        loadFailStat(code + StringCipher.decode("") + msg);
                    }

                    @Override
                    public void onRenderSuccess(View views, float v, float v1) {
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                    }
                });
                expressAd.render();
            }
        });
    }

    @Override
    protected String getBidToken() {
        AdSlot adSlot = buildAdSlot();
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        return ttAdManager.getBiddingToken(adSlot, true, 9);
    }

    @Override
    protected JSONObject getAdvertisersInformation() throws Throwable {
        Class<?> superClass = expressAd.getClass().getSuperclass().getSuperclass();
        Field declaredField = superClass.getDeclaredField(StringCipher.decode(""));
        declaredField.setAccessible(true);
        Object fieldValue = declaredField.get(expressAd);

        Class<?> fieldValueClass = fieldValue.getClass();
        Method infoMethod = fieldValueClass.getDeclaredMethod(StringCipher.decode(""));

        JSONObject object = (JSONObject) infoMethod.invoke(fieldValue);
        return object;
    }
}
