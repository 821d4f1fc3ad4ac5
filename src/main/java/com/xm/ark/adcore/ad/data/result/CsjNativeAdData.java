/*
 * Wraps a TTNativeAd as a NativeAd. Title, description and images come straight from the SDK
 * object, while the source type comes from the loader. registerView forwards the SDK's click and
 * show callbacks to the IAdListener.
 */
package com.xm.ark.adcore.ad.data.result;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.core.IAdListener;

import java.util.List;

/** A Pangle (CSJ) native ad. */
public class CsjNativeAdData extends NativeAd<TTNativeAd> {

    private final AdLoader loader;

    public CsjNativeAdData(TTNativeAd data, IAdListener adListener, AdLoader loader) {
        super(data, adListener);
        this.loader = loader;
    }

    @Override
    public String getSource() {
        // The source is the loader's source type, not anything read from the ad.
        return loader.getSource().getSourceType();
    }

    @Override
    public String getTitle() {
        return data.getTitle();
    }

    @Override
    public String getDescription() {
        return data.getDescription();
    }

    @Override
    public String getIconUrl() {
        // Always null; this wrapper offers no icon URL.
        return null;
    }

    @Override
    public List<String> getImageUrlList() {
        return data.getImageList();
    }

    @Override
    public boolean isIsApp() {
        // Always false, whatever ad is wrapped.
        return false;
    }

    @Override
    public void unRegisterView() {
    }

    @Override
    public void registerView(ViewGroup container, List<View> clickViews) {
        data.registerViewForInteraction(container, clickViews, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                // adListener may be null; the check drops the callback rather than throw.
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                // Same null check for the show callback.
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }
        });
    }
}
