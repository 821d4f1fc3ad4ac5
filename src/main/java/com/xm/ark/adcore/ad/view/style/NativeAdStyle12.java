/*
 * Feed render for layout sceneadsdk_native_ad_style_12. It shows the title in news_info and the
 * description in news_title, with a tv_btn button as the click target. It has no ad tag, close
 * button or banner ImageView. Banner content goes to news_single_img through AdvancedBannerRender,
 * built with an extra true argument.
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

public class NativeAdStyle12 extends BaseFeedRender {

    public NativeAdStyle12(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getAdContainerLayout() {
        return R.layout.sceneadsdk_native_ad_style_12;
    }

    @Override
    public TextView getAdTitleTV() {
        // Note the swapped ids: news_info holds the title and news_title holds the description.
        return mAdContainer.findViewById(R.id.news_info);
    }

    @Override
    public ImageView getAdTagIV() {
        return null;
    }

    @Override
    public TextView getDesTV() {
        return mAdContainer.findViewById(R.id.news_title);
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
        return mAdContainer.findViewById(R.id.tv_btn);
    }

    @NonNull
    @Override
    public View getClickView() {
        return getBtnTV();
    }

    /**
     * The layout exposes no dismiss view to the base render.
     */
    @Override
    public View getCloseBtn() {
        return null;
    }


    @Override
    protected void initBannerRender() {
        // Passes true as the second constructor argument, unlike the single-argument form that
        // most styles use.
        setBannerRender(new AdvancedBannerRender(getBannerContainer(), true));
    }
}
