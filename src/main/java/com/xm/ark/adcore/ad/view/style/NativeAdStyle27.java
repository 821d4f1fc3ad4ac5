/*
 * Binds the sceneadsdk_native_ad_style_27 layout with a tag image, a news_title description and a
 * banner container; title, button, close and banner image slots return null, and getIconIV is
 * inherited. Unlike styles 25 and 26, the AdvancedBannerRender is built without a corner size. The
 * whole container is the click target.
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

public class NativeAdStyle27 extends BaseFeedRender {

    public NativeAdStyle27(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public ImageView getAdTagIV() {
        return mAdContainer.findViewById(R.id.ad_tag);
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
        return null;
    }

    @Override
    public TextView getDesTV() {
        return mAdContainer.findViewById(R.id.news_title);
    }

    @Override
    public int getAdContainerLayout() {
        return R.layout.sceneadsdk_native_ad_style_27;
    }

    @Override
    public ViewGroup getBannerContainer() {
        // Each call repeats the lookup; initBannerRender passes this result straight to the
        // render.
        return mAdContainer.findViewById(R.id.news_single_img);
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
