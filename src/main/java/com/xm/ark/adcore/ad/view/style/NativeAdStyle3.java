/*
 * Maps the style-3 layout onto the base feed renderer's slots: the title slot shows news_info, the
 * description slot shows news_title, and media goes into news_single_img through an
 * AdvancedBannerRender. The button and single banner ImageView slots return null, so the title
 * view serves as the click view.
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

public class NativeAdStyle3 extends BaseFeedRender {

    public NativeAdStyle3(Context context, ViewGroup contentContainer) {
        super(context, contentContainer);
    }

    @Override
    public TextView getAdTitleTV() {
        return mAdContainer.findViewById(R.id.news_info);
    }

    @Override
    public View getCloseBtn() {
        return mAdContainer.findViewById(R.id.close_btn);
    }

    @Override
    public ImageView getBannerIV() {
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return mAdContainer.findViewById(R.id.news_single_img);
    }

    @Override
    public ImageView getAdTagIV() {
        return mAdContainer.findViewById(R.id.ad_tag);
    }

    @Override
    public TextView getDesTV() {
        return mAdContainer.findViewById(R.id.news_title);
    }

    @Override
    public TextView getBtnTV() {
        // This layout has no action button, which is why getClickView falls back to the title
        // view.
        return null;
    }

    @Override
    protected void initBannerRender() {
        setBannerRender(new AdvancedBannerRender(getBannerContainer()));
    }

    @Override
    public int getAdContainerLayout() {
        return R.layout.sceneadsdk_native_ad_style_3;
    }

    @NonNull
    @Override
    public View getClickView() {
        // The result must not be null, so the layout needs a news_info view.
        return getAdTitleTV();
    }
}
