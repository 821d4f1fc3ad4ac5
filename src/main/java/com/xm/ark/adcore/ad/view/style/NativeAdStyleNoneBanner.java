/*
 * Lays out an ad that has only an icon, texts and a button, with each getter finding one view of
 * its layout by id. It sets no banner render, so filling never touches a banner, and its banner
 * container is the whole layout.
 */
package com.xm.ark.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.xm.ark.R;

/** The style of an ad with no image and no view of its own: its icon, texts and button only. */
public class NativeAdStyleNoneBanner extends BaseFeedRender {

    public NativeAdStyleNoneBanner(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getAdContainerLayout() {
        return R.layout.sceneadsdk_native_ad_style_none_banner;
    }

    @Override
    public TextView getAdTitleTV() {
        return mAdContainer.findViewById(R.id.sceneadsdk_default_ad_title);
    }

    @Override
    public ImageView getAdTagIV() {
        return mAdContainer.findViewById(R.id.ad_tag);
    }

    @Override
    public TextView getDesTV() {
        return mAdContainer.findViewById(R.id.ad_subtitle);
    }

    /** No banner: the whole ad stands in its place. */
    @Override
    public ViewGroup getBannerContainer() {
        // Because of this, getClickViews lists the whole layout, so a click anywhere on it counts.
        // It matters that no banner render is set here, since one would clear all of this layout's
        // views before adding a banner.
        return mAdContainer;
    }

    @Override
    public ImageView getBannerIV() {
        return null;
    }

    @Override
    public TextView getBtnTV() {
        return mAdContainer.findViewById(R.id.default_btn);
    }

    @NonNull
    @Override
    public View getClickView() {
        return getBtnTV();
    }

    @Override
    public View getCloseBtn() {
        return mAdContainer.findViewById(R.id.close_btn);
    }

    @Override
    public ImageView getIconIV() {
        return mAdContainer.findViewById(R.id.ad_icon);
    }
}
