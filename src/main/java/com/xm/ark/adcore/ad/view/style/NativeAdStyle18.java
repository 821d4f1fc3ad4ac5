/*
 * Binds the sceneadsdk_native_ad_style_18 layout to the base feed renderer by overriding its view
 * lookups against mAdContainer. Each getter runs a fresh findViewById on every call instead of
 * caching the view. Slots that return null offer no view for that element. The banner goes into
 * fl_ad_img through an AdvancedBannerRender, and the whole container is the click target.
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

public class NativeAdStyle18 extends BaseFeedRender {

    public NativeAdStyle18(Context context, ViewGroup container) {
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
        return mAdContainer.findViewById(R.id.tv_ad_icon_name);
    }

    @Override
    public ImageView getBannerIV() {
        return null;
    }

    @Override
    public TextView getBtnTV() {
        // Button and description share one TextView: this delegates to getDesTV, so both resolve
        // to tv_ad_title, while the title slot uses tv_ad_icon_name instead.
        return getDesTV();
    }

    @Override
    public View getCloseBtn() {
        return null;
    }

    @Override
    public TextView getDesTV() {
        return mAdContainer.findViewById(R.id.tv_ad_title);
    }

    @Override
    public int getAdContainerLayout() {
        return R.layout.sceneadsdk_native_ad_style_18;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return mAdContainer.findViewById(R.id.fl_ad_img);
    }

    @Override
    protected void initBannerRender() {
        setBannerRender(new AdvancedBannerRender(getBannerContainer()));
    }


    @NonNull
    @Override
    public View getClickView() {
        return mAdContainer;
    }


}
