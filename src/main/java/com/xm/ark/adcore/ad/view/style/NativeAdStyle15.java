/*
 * Feed render for layout sceneadsdk_native_ad_style_15. The title goes in news_title and the
 * description in news_info, and the tv_btn button doubles as the click target. It has no tag or
 * close button. Its banner render gets a corner size read from resources when initBannerRender
 * runs.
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

public class NativeAdStyle15 extends BaseFeedRender {

    public NativeAdStyle15(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getAdContainerLayout() {
        return R.layout.sceneadsdk_native_ad_style_15;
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
        return mAdContainer.findViewById(R.id.news_info);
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
        // Click view and button are the same tv_btn view.
        return getBtnTV();
    }

    @Override
    public View getCloseBtn() {
        return null;
    }

    @Override
    protected void initBannerRender() {
        // getDimensionPixelSize converts the ad_style_15_corner dimension to whole pixels for the
        // current density, and a nonzero size becomes at least 1 px.
        int cornerSize = getContext().getResources().getDimensionPixelSize(R.dimen.ad_style_15_corner);
        setBannerRender(new AdvancedBannerRender(getBannerContainer(), cornerSize));
    }
}
