/*
 * Binds the sceneadsdk_native_ad_style_25 layout with a tag image, a news_title description, a
 * close button and a banner container; title, button and banner image return null, and getIconIV
 * is inherited. The banner render receives a corner size in pixels from the ad_style_15_corner
 * dimension, and the whole container is the click target.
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

public class NativeAdStyle25 extends BaseFeedRender {

    public NativeAdStyle25(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public ImageView getAdTagIV() {
        return mAdContainer.findViewById(R.id.ad_tag);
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
        // The close slot is the iv_btn view, typed only as View, so any kind of view in the layout
        // can fill it.
        return mAdContainer.findViewById(R.id.iv_btn);
    }

    @Override
    public TextView getDesTV() {
        return mAdContainer.findViewById(R.id.news_title);
    }

    @Override
    public int getAdContainerLayout() {
        return R.layout.sceneadsdk_native_ad_style_25;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return mAdContainer.findViewById(R.id.news_single_img);
    }

    @Override
    protected void initBannerRender() {
        // Resources are read through mAdContainer rather than getContext(), so the container must
        // already be set when this runs.
        setBannerRender(new AdvancedBannerRender(getBannerContainer(),mAdContainer.getResources().getDimensionPixelSize(R.dimen.ad_style_15_corner)));
    }


    @NonNull
    @Override
    public View getClickView() {
        return mAdContainer;
    }


}
