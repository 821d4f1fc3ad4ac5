/*
 * Binds the sceneadsdk_native_ad_style_21 layout with just a button, a description and a banner
 * container; all other slots return null. The banner uses an AdvancedBannerRender built without a
 * corner size, and clicks are tied to the button rather than to the whole container.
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

public class NativeAdStyle21 extends BaseFeedRender {

    public NativeAdStyle21(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public ImageView getIconIV() {
        return null;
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
        return mAdContainer.findViewById(R.id.default_btn);
    }

    @Override
    public View getCloseBtn() {
        return null;
    }

    @Override
    public TextView getDesTV() {
        // The description slot reads sceneadsdk_default_ad_title, the id style 2 uses for its
        // title, while getAdTitleTV here returns null.
        return mAdContainer.findViewById(R.id.sceneadsdk_default_ad_title);
    }

    @Override
    public int getAdContainerLayout() {
        return R.layout.sceneadsdk_native_ad_style_21;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return mAdContainer.findViewById(R.id.news_single_img);
    }

    @Override
    protected void initBannerRender() {
        setBannerRender(new AdvancedBannerRender(getBannerContainer()));
    }


    @NonNull
    @Override
    public View getClickView() {
        // Returns whatever getBtnTV finds, so the click target is default_btn.
        return getBtnTV();
    }


}
