/*
 * Feed render that supplies BaseFeedRender with views from layout sceneadsdk_native_ad_style_1. It
 * provides a title, subtitle, discount tag, ad tag, icon, action button, close button and shake
 * area. It has no banner ImageView; banner content goes to a container that is handed to
 * AdvancedBannerRender.
 */
package com.xm.ark.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xm.ark.R;
import com.xm.ark.adcore.ad.view.banner_render.AdvancedBannerRender;

public class NativeAdStyle1 extends BaseFeedRender {

    public NativeAdStyle1(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getAdContainerLayout() {
        return R.layout.sceneadsdk_native_ad_style_1;
    }

    @Override
    public TextView getAdTitleTV() {
        // Each getter runs a fresh findViewById on mAdContainer and caches nothing, so each result
        // reflects the view tree at the time of the call.
        return mAdContainer.findViewById(R.id.sceneadsdk_default_ad_title);
    }

    @Override
    protected TextView getAdDiscountTV() {
        return mAdContainer.findViewById(R.id.discount_tag);
    }

    @Override
    public ImageView getAdTagIV() {
        return mAdContainer.findViewById(R.id.ad_tag);
    }

    @Override
    public TextView getDesTV() {
        return mAdContainer.findViewById(R.id.ad_subtitle);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return mAdContainer.findViewById(R.id.advanced_view_container);
    }

    /**
     * Returns null for the ImageView slot, so banner content is handled only through
     * getBannerContainer and the render set in initBannerRender.
     */
    @Override
    public ImageView getBannerIV() {
        return null;
    }

    @Override
    public TextView getBtnTV() {
        return mAdContainer.findViewById(R.id.default_btn);
    }

    /**
     * The action button doubles as the click target, so the default_btn view serves both slots.
     */
    @NonNull
    @Override
    public View getClickView() {
        return getBtnTV();
    }

    @Override
    public View getCloseBtn() {
        return mAdContainer.findViewById(R.id.close_btn);
    }

    @Override
    public ImageView getIconIV() {
        return mAdContainer.findViewById(R.id.ad_icon);
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        return mAdContainer.findViewById(R.id.fl_shake_group);
    }

    @Override
    protected void initBannerRender() {
        // Wraps the same container that getBannerContainer returns, so both must keep pointing at
        // advanced_view_container.
        setBannerRender(new AdvancedBannerRender(getBannerContainer()));
    }
}
