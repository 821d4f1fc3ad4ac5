/*
 * Binds the sceneadsdk_native_ad_style_20 layout, exposing only an icon, a close button and a
 * banner container to the base feed renderer; title, description, tag, banner image and button
 * slots all return null. The banner is rendered into news_single_img with a corner size taken from
 * the ad_style_15_corner dimension, and the whole mAdContainer is the click target.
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

public class NativeAdStyle20 extends BaseFeedRender {

    public NativeAdStyle20(Context context, ViewGroup container) {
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
        return mAdContainer.findViewById(R.id.close_btn);
    }

    @Override
    public TextView getDesTV() {
        return null;
    }

    @Override
    public int getAdContainerLayout() {
        return R.layout.sceneadsdk_native_ad_style_20;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return mAdContainer.findViewById(R.id.news_single_img);
    }

    @Override
    protected void initBannerRender() {
        // The corner value is in pixels: getDimensionPixelSize scales and rounds the dimension,
        // e.g. 6dp at density 3.0 becomes 18.
        setBannerRender(new AdvancedBannerRender(getBannerContainer(),getContext().getResources().getDimensionPixelSize(R.dimen.ad_style_15_corner)));
    }


    @NonNull
    @Override
    public View getClickView() {
        return mAdContainer;
    }


}
