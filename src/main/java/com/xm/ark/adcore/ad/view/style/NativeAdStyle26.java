/*
 * Binds the sceneadsdk_native_ad_style_26 layout, which fills only the banner container
 * news_single_img; tag, title, banner image, button, close and description slots return null, and
 * getIconIV is inherited. The banner render gets a pixel corner size from the ad_style_15_corner
 * dimension, and taps on the whole mAdContainer count as clicks.
 */
package com.xm.ark.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.xm.ark.R;
import com.xm.ark.adcore.ad.view.banner_render.AdvancedBannerRender;

public class NativeAdStyle26 extends BaseFeedRender {

    public NativeAdStyle26(Context context, ViewGroup container) {
        super(context, container);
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
        return R.layout.sceneadsdk_native_ad_style_26;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return mAdContainer.findViewById(R.id.news_single_img);
    }

    @Override
    protected void initBannerRender() {
        // The corner is given in pixels, e.g. a 4dp dimension on a density 2.0 screen yields 8.
        setBannerRender(new AdvancedBannerRender(getBannerContainer(),mAdContainer.getResources().getDimensionPixelSize(R.dimen.ad_style_15_corner)));
    }


    @NonNull
    @Override
    public View getClickView() {
        return mAdContainer;
    }


}
