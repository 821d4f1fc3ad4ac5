/*
 * Binds a feed ad to the video home list item layout, which offers only a title, a close button
 * and an image container. The icon, tag, description, button and banner-image slots all return
 * null. Media is rendered into image_container by an AdvancedBannerRender. The whole container is
 * the click view, since there is no button.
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

public class NativeAdStyle9 extends BaseFeedRender {

    public NativeAdStyle9(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    protected void initBannerRender() {
        // Built from getBannerContainer, so media renders only when image_container exists in the
        // layout.
        setBannerRender(new AdvancedBannerRender(getBannerContainer()));
    }

    @Override
    public int getAdContainerLayout() {
        return R.layout.scenesdk_video_home_list_ad_item;
    }

    @Override
    public ImageView getIconIV() {
        return null;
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
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return mAdContainer.findViewById(R.id.image_container);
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
    public TextView getBtnTV() {
        return null;
    }

    @NonNull
    @Override
    public View getClickView() {
        // The whole container is clickable because this layout has no button view.
        return mAdContainer;
    }

}
