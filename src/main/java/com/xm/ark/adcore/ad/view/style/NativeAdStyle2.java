/*
 * Binds the sceneadsdk_native_ad_style_2 layout to the base feed renderer with icon, tag, title,
 * subtitle, button, close button, shake container and discount tag views. Each lookup is a fresh
 * findViewById on mAdContainer, so an id missing from the layout simply yields null. Banner
 * content is drawn by an AdvancedBannerRender into advanced_view_container, and only the button
 * view is returned as the click target.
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

public class NativeAdStyle2 extends BaseFeedRender {

    public NativeAdStyle2(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public ImageView getIconIV() {
        return mAdContainer.findViewById(R.id.ad_icon);
    }

    @Override
    public ImageView getAdTagIV() {
        return mAdContainer.findViewById(R.id.ad_tag);
    }

    @Override
    public TextView getAdTitleTV() {
        return mAdContainer.findViewById(R.id.sceneadsdk_default_ad_title);
    }

    @Override
    public ImageView getBannerIV() {
        return null;
    }

    @Override
    public TextView getBtnTV() {
        return mAdContainer.findViewById(R.id.default_btn);
    }

    @Override
    public View getCloseBtn() {
        return mAdContainer.findViewById(R.id.close_btn);
    }

    @Override
    public TextView getDesTV() {
        return mAdContainer.findViewById(R.id.ad_subtitle);
    }

    @Override
    public int getAdContainerLayout() {
        return R.layout.sceneadsdk_native_ad_style_2;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return mAdContainer.findViewById(R.id.advanced_view_container);
    }

    @Override
    protected void initBannerRender() {
        setBannerRender(new AdvancedBannerRender(getBannerContainer()));
    }

    /**
     * Marked nullable: if the layout has no fl_shake_group, findViewById returns null and so does
     * this method.
     */
    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        return mAdContainer.findViewById(R.id.fl_shake_group);
    }

    @NonNull
    @Override
    public View getClickView() {
        // The click view is the default_btn TextView from getBtnTV, not the whole container as in
        // several other styles.
        return getBtnTV();
    }

    @Override
    protected TextView getAdDiscountTV() {
        // Discount text goes into discount_tag; unlike the public getters, this override is
        // protected.
        return mAdContainer.findViewById(R.id.discount_tag);
    }
}
