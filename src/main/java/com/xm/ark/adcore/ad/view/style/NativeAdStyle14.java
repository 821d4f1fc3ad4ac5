/*
 * Feed render for layout sceneadsdk_native_ad_style_14 that shows a title and a banner, with a
 * close button but no description, tag or action button. The click view is news_info, a view that
 * no other getter returns.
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

public class NativeAdStyle14 extends BaseFeedRender {

    public NativeAdStyle14(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getAdContainerLayout() {
        return R.layout.sceneadsdk_native_ad_style_14;
    }

    @Override
    public TextView getAdTitleTV() {
        return mAdContainer.findViewById(R.id.news_title);
    }

    @Override
    public ImageView getAdTagIV() {
        return null;
    }

    /**
     * No description view, so only the news_title text appears.
     */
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
        // news_info is looked up only here. Clicks attach to a view that receives no text from the
        // title or description slots.
        return mAdContainer.findViewById(R.id.news_info);
    }

    @Override
    public View getCloseBtn() {
        // Unlike styles 12, 13 and 15, this style offers a close view.
        return mAdContainer.findViewById(R.id.close_btn);
    }

    @Override
    protected void initBannerRender() {
        setBannerRender(new AdvancedBannerRender(getBannerContainer()));
    }
}
