/*
 * Binds the sceneadsdk_native_ad_style_24 layout, whose only slot filled by id is the icon view
 * iv_ad_icon. Every other slot, the banner container included, returns null, and no banner render
 * is set from this class. The whole mAdContainer is returned as the click view.
 */
package com.xm.ark.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.xm.ark.R;

public class NativeAdStyle24 extends BaseFeedRender {

    public NativeAdStyle24(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public ImageView getIconIV() {
        return mAdContainer.findViewById(R.id.iv_ad_icon);
    }

    @Override
    public ImageView getAdTagIV() {
        return null;
    }

    @Override
    public TextView getAdTitleTV() {
        return null;
    }

    @Override
    public ImageView getBannerIV() {
        return null;
    }

    @Override
    public TextView getBtnTV() {
        return null;
    }

    @Override
    public View getCloseBtn() {
        return null;
    }

    @Override
    public TextView getDesTV() {
        return null;
    }

    @Override
    public int getAdContainerLayout() {
        return R.layout.sceneadsdk_native_ad_style_24;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return null;
    }

    /**
     * Nothing to build here, since getBannerContainer returns null and there is no container to
     * pass to an AdvancedBannerRender.
     */
    @Override
    protected void initBannerRender() {
    }


    @NonNull
    @Override
    public View getClickView() {
        return mAdContainer;
    }


}
