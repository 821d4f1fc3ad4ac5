/*
 * Adapts a Baidu NativeResponse to the SDK's NativeAd. The text getters read the response, and
 * registerView passes the response's exposure and click callbacks on to the listener given at
 * construction.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.ad.loader.AdVersion;
import com.xm.ark.adcore.core.IAdListener;

import java.util.Collections;
import java.util.List;

/** A Baidu feed ad with an image. */
public class NativeImageAd extends NativeAd<NativeResponse> {

    public NativeImageAd(NativeResponse data, IAdListener adListener) {
        super(data, adListener);
    }

    @Override
    public String getSource() {
        return AdVersion.BAIDU.name();
    }

    @Override
    public String getTitle() {
        return data.getTitle();
    }

    @Override
    public String getDescription() {
        return data.getDesc();
    }

    /**
     * No icon is offered, so callers get null.
     */
    @Override
    public String getIconUrl() {
        return null;
    }

    @Override
    public List<String> getImageUrlList() {
        // The response gives at most one image URL. An empty or null one yields an empty list
        // rather than a list holding null.
        return TextUtils.isEmpty(data.getImageUrl()) ? Collections.emptyList()
                : Collections.singletonList(data.getImageUrl());
    }

    @Override
    public boolean isIsApp() {
        return false;
    }

    /**
     * Nothing is undone here; the registration made in registerView stays with the response.
     */
    @Override
    public void unRegisterView() {
    }

    @Override
    public void registerView(ViewGroup container, List<View> clickViews) {
        data.registerViewForInteraction(container, clickViews, new NativeResponse.AdInteractionListener() {
            @Override
            public void onADExposed() {
                // adListener may be null, so show and click are only forwarded when one was given.
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onAdClick() {
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }
        });
    }
}
