/*
 * Loads and shows a single native ad through the ByteDance ad SDK as a bidding ad loader.
 * buildAdSlot builds the request slot, and the same slot is used both for the bidding token and
 * for the actual load. On load, the first ad is kept, its media extra info sets the request ids,
 * and it is wrapped in CsjNativeAdData before the listener is told. On failure, loadNext runs
 * before loadFailStat. doShow renders the loaded ad, and destroy frees it before the superclass
 * cleans up.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.obraren.step_obraren.StringCipher;

import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONObject;

public class ToutiaoNativeAd extends CsjBiddingAdLoader {
    public ToutiaoNativeAd(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String str) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, str);
    }

    /**
     * Null until onNativeAdLoad succeeds.
     */
    private TTNativeAd nativeAd;

    protected AdSlot buildAdSlot() {
        AdSlot.Builder supportDeepLink = new AdSlot.Builder().setCodeId(this.positionId).setSupportDeepLink(true);
        // Requests images of 600x257, native type 2 and exactly one ad.
        supportDeepLink.setImageAcceptedSize(600, 257);
        supportDeepLink.setNativeAdType(2).setAdCount(1);
        // The bid markup is attached only when present, so a slot built before bidding carries
        // none.
        if (!TextUtils.isEmpty(this.bidAdm)) {
            supportDeepLink.withBid(this.bidAdm);
        }
        // Applied last so it sees every earlier builder setting.
        applyPrimeAdConfig(supportDeepLink);
        return supportDeepLink.build();
    }

    @Override
    public void destroy() {
        TTNativeAd tTNativeAd = this.nativeAd;
        // The ad may never have loaded, so it is destroyed only when present.
        if (tTNativeAd != null) {
            tTNativeAd.destroy();
        }
        super.destroy();
    }

    @Override
    protected void doShow(Activity activity) {
        renderNativeInteraction(activity);
    }

    @Override
    protected JSONObject getAdvertisersInformation() throws Throwable {
        // Reads a named field from the superclass of the loaded ad's runtime class, then calls a
        // no-argument method on that field's value and casts the result to JSONObject; any failure
        // is thrown to the caller through the Throwable clause.
        Class<?> superclass = this.nativeAd.getClass().getSuperclass();
        Field declaredField = superclass.getDeclaredField(StringCipher.decrypt(""));
        declaredField.setAccessible(true);
        Object obj = declaredField.get(this.nativeAd);
        return (JSONObject) obj.getClass().getDeclaredMethod(StringCipher.decrypt("")).invoke(obj);
    }

    @Override
    protected void doBiddingRequest() {
        createAdNative2().loadNativeAd(buildAdSlot(), new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int i, String str) {
                // Moves on to the next source first, then records the error code joined with the
                // message.
                ToutiaoNativeAd.this.loadNext();
                ToutiaoNativeAd.this.loadFailStat(i + StringCipher.decrypt("") + str);
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> list) {
                // A null or empty result is handled as a failure, the same way as onError.
                if (list == null || list.isEmpty()) {
                    ToutiaoNativeAd.this.loadNext();
                    ToutiaoNativeAd.this.loadFailStat(StringCipher.decrypt(""));
                    return;
                }
                // Only the first ad is used, matching the slot's ad count of 1.
                ToutiaoNativeAd.this.nativeAd = list.get(0);
                ToutiaoNativeAd toutiaoNativeAd = ToutiaoNativeAd.this;
                toutiaoNativeAd.setRequestIds(toutiaoNativeAd.nativeAd.getMediaExtraInfo());
                ToutiaoNativeAd.this.nativeAdData = new com.xm.ark.adcore.ad.data.result.CsjNativeAdData(ToutiaoNativeAd.this.nativeAd, ToutiaoNativeAd.this.adListener, ToutiaoNativeAd.this);
                StringCipher.decrypt("");
                // The listener is optional; without one, the loaded ad is stored but nobody is
                // notified.
                if (ToutiaoNativeAd.this.adListener != null) {
                    ToutiaoNativeAd.this.adListener.onAdLoaded();
                }
            }
        });
    }

    @Override
    protected String getBidToken() {
        // Builds a fresh slot, so the token reflects the current bidAdm and prime config.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), false, 2);
    }
}
