/*
 * Wraps a Kuaishou native ad in the common NativeAd shape. Title, description and images are read
 * straight from the wrapped ad, while the icon is always null and the ad is never marked as an
 * app. registerView connects the network's click and show callbacks to the shared listener.
 */
package com.xm.ark.adcore.ad.data.result;

import android.view.View;
import android.view.ViewGroup;

import com.kwad.sdk.api.KsNativeAd;
import com.xm.ark.adcore.ad.loader.AdVersion;
import com.xm.ark.adcore.core.IAdListener;

import java.util.List;

/** A Kuaishou native ad. */
public class KsNativeAdData extends NativeAd<KsNativeAd> {

    public KsNativeAdData(KsNativeAd data, IAdListener adListener) {
        super(data, adListener);
    }

    @Override
    public String getSource() {
        return AdVersion.KuaiShou.name();
    }

    @Override
    public String getTitle() {
        return data.getProductName();
    }

    @Override
    public String getDescription() {
        return data.getAdDescription();
    }

    @Override
    public String getIconUrl() {
        // The wrapped ad gives no icon address here, so layouts that use getIconUrl must cope with
        // null.
        return null;
    }

    @Override
    public List<String> getImageUrlList() {
        return data.getImageList();
    }

    @Override
    public boolean isIsApp() {
        return false;
    }

    @Override
    public void unRegisterView() {
    }

    @Override
    public void registerView(ViewGroup container, List<View> clickViews) {
        // The listener field is read when each event fires, not when the view is registered. A
        // listener set later through setAdListener still gets the events, and a null listener
        // simply drops them.
        data.registerViewForInteraction(container, clickViews, new KsNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, KsNativeAd ad) {
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onAdShow(KsNativeAd ad) {
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }
        });
    }
}
