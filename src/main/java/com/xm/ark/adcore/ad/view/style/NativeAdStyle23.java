/*
 * Binds the sceneadsdk_native_ad_style_23 layout with a close button, a news_title description and
 * a banner container, while tag, title, button and banner image return null. getIconIV has no
 * override here, so the base class version applies. The banner is drawn by an AdvancedBannerRender
 * built with a true flag, and the whole container receives clicks.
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

public class NativeAdStyle23 extends BaseFeedRender {

    public NativeAdStyle23(Context context, ViewGroup container) {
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
        return mAdContainer.findViewById(R.id.close_btn);
    }

    @Override
    public TextView getDesTV() {
        return mAdContainer.findViewById(R.id.news_title);
    }

    @Override
    public int getAdContainerLayout() {
        return R.layout.sceneadsdk_native_ad_style_23;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return mAdContainer.findViewById(R.id.news_single_img);
    }

    @Override
    protected void initBannerRender() {
        // Uses the constructor that takes a boolean in place of the corner size passed by other
        // styles.
        setBannerRender(new AdvancedBannerRender(getBannerContainer(),true));
    }


    @NonNull
    @Override
    public View getClickView() {
        return mAdContainer;
    }


}
