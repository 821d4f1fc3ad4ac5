/*
 * Maps the views of the sceneadsdk_native_ad_style_19 layout onto the base feed renderer's slots,
 * offering only a tag image, a title and a banner container. Every other slot returns null. The
 * banner render gets a corner size read from resources, and taps anywhere on mAdContainer count as
 * the ad click.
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

public class NativeAdStyle19 extends BaseFeedRender {

    public NativeAdStyle19(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public ImageView getIconIV() {
        return null;
    }

    @Override
    public ImageView getAdTagIV() {
        return mAdContainer.findViewById(R.id.iv_tag);
    }

    @Override
    public TextView getAdTitleTV() {
        return mAdContainer.findViewById(R.id.tv_ad_title);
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
        return R.layout.sceneadsdk_native_ad_style_19;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return mAdContainer.findViewById(R.id.fl_ad_img);
    }

    @Override
    protected void initBannerRender() {
        // getDimensionPixelSize turns the ad_style_15_corner dimension into whole pixels for the
        // current screen density, e.g. 8dp at density 2.0 gives 16, and that pixel value is what
        // the render receives.
        setBannerRender(new AdvancedBannerRender(getBannerContainer(),getContext().getResources().getDimensionPixelSize(R.dimen.ad_style_15_corner)));
    }


    @NonNull
    @Override
    public View getClickView() {
        return mAdContainer;
    }


}
