/*
 * Maps the locker2 layout onto the base feed renderer's slots. Each getter looks up a fixed id
 * (icon, title, des, ad_tag, btn, close_btn) in mAdContainer on every call. Media is drawn into
 * banner_container by an AdvancedBannerRender rather than a single ImageView. The btn view doubles
 * as the required click view.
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

public class NativeAdStyleLock2 extends BaseFeedRender {

    public NativeAdStyleLock2(Context context, ViewGroup contentContainer) {
        super(context, contentContainer);
    }

    @Override
    public ImageView getIconIV() {
        return mAdContainer.findViewById(R.id.icon);
    }

    @Override
    public TextView getAdTitleTV() {
        return mAdContainer.findViewById(R.id.title);
    }

    @Override
    public View getCloseBtn() {
        return mAdContainer.findViewById(R.id.close_btn);
    }

    @Override
    public ImageView getBannerIV() {
        // There is no single banner ImageView; media goes into banner_container through the banner
        // render.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return mAdContainer.findViewById(R.id.banner_container);
    }

    @Override
    public ImageView getAdTagIV() {
        return mAdContainer.findViewById(R.id.ad_tag);
    }

    @Override
    public TextView getDesTV() {
        return mAdContainer.findViewById(R.id.des);
    }

    @Override
    public TextView getBtnTV() {
        return mAdContainer.findViewById(R.id.btn);
    }

    @Override
    protected void initBannerRender() {
        setBannerRender(new AdvancedBannerRender(getBannerContainer()));
    }

    @Override
    public int getAdContainerLayout() {
        return R.layout.sceneadsdk_native_ad_style_locker2;
    }

    @NonNull
    @Override
    public View getClickView() {
        // Same view as getBtnTV, so the layout must contain btn to satisfy NonNull.
        return getBtnTV();
    }
}
