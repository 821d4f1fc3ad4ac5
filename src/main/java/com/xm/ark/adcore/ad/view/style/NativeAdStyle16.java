/*
 * Feed render for layout sceneadsdk_native_ad_style_16. It puts the ad text in the description
 * slot (news_title), shows an ad tag and makes the whole mAdContainer the click view. The iv_btn
 * view is the close control. The banner reuses the style 15 corner dimension.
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

public class NativeAdStyle16 extends BaseFeedRender {

    public NativeAdStyle16(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getAdContainerLayout() {
        return R.layout.sceneadsdk_native_ad_style_16;
    }

    @Override
    public TextView getAdTitleTV() {
        return null;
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
        // The root container is returned, so the click area covers all of its children, the banner
        // among them.
        return mAdContainer;
    }

    @Override
    public View getCloseBtn() {
        // iv_btn is returned as the close button, not as an action button, and getBtnTV is null.
        return mAdContainer.findViewById(R.id.iv_btn);
    }

    @Override
    protected void initBannerRender() {
        //banner 使用圆角
        int cornerSize = mAdContainer.getResources().getDimensionPixelSize(R.dimen.ad_style_15_corner);
        // Reads the same ad_style_15_corner dimension as NativeAdStyle15, but through
        // mAdContainer's resources rather than getContext. Changing that dimension alters both
        // styles.
        setBannerRender(new AdvancedBannerRender(getBannerContainer(), cornerSize));
    }
}
