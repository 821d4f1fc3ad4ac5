/*
 * Feed render for layout sceneadsdk_native_ad_style_13 that has only a title and a banner. Its
 * description, ad tag, button, close button and banner ImageView slots all return null. With no
 * button, the banner container itself is the click view.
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

public class NativeAdStyle13 extends BaseFeedRender {

    public NativeAdStyle13(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getAdContainerLayout() {
        return R.layout.sceneadsdk_native_ad_style_13;
    }

    @Override
    public TextView getAdTitleTV() {
        return mAdContainer.findViewById(R.id.news_title);
    }

    @Override
    public ImageView getAdTagIV() {
        return null;
    }

    @Override
    public TextView getDesTV() {
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return mAdContainer.findViewById(R.id.news_single_img);
    }

    @Override
    public ImageView getBannerIV() {
        return null;
    }

    @Override
    public TextView getBtnTV() {
        return null;
    }

    @NonNull
    @Override
    public View getClickView() {
        // Returns the same news_single_img container that the banner render draws into. Changing
        // getBannerContainer therefore also moves the click target.
        return getBannerContainer();
    }

    @Override
    public View getCloseBtn() {
        return null;
    }

    @Override
    protected void initBannerRender() {
        // Uses the plain one-argument banner render, with no corner size or flag.
        setBannerRender(new AdvancedBannerRender(getBannerContainer()));
    }
}
