/*
 * Maps the style-5 layout onto the base feed renderer's slots. The icon, icon-name title,
 * description, tag image, action button and close button each come from a fixed view id in
 * mAdContainer. Ad media is drawn into fl_ad_img by an AdvancedBannerRender. The tv_ad_btn button
 * doubles as the click view, and fl_shake_group is offered as the shake container.
 */
package com.xm.ark.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xm.ark.R;
import com.xm.ark.adcore.ad.view.banner_render.AdvancedBannerRender;

public class NativeAdStyle5 extends BaseFeedRender {

    public NativeAdStyle5(Context context, ViewGroup contentContainer) {
        super(context, contentContainer);
    }

    @Override
    public ImageView getIconIV() {
        return mAdContainer.findViewById(R.id.iv_ad_icon);
    }

    @Override
    public TextView getAdTitleTV() {
        return mAdContainer.findViewById(R.id.tv_ad_icon_name);
    }

    @Override
    public View getCloseBtn() {
        return mAdContainer.findViewById(R.id.close_btn);
    }

    @Override
    public ImageView getBannerIV() {
        // There is no standalone banner ImageView; media is rendered into the fl_ad_img container
        // instead.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return mAdContainer.findViewById(R.id.fl_ad_img);
    }

    @Override
    public ImageView getAdTagIV() {
        return mAdContainer.findViewById(R.id.iv_tag);
    }

    @Override
    public TextView getDesTV() {
        return mAdContainer.findViewById(R.id.tv_ad_title);
    }

    @Override
    public TextView getBtnTV() {
        return mAdContainer.findViewById(R.id.tv_ad_btn);
    }

    @Override
    protected void initBannerRender() {
        setBannerRender(new AdvancedBannerRender(getBannerContainer()));
    }

    @Override
    public int getAdContainerLayout() {
        return R.layout.sceneadsdk_native_ad_style_5;
    }

    @NonNull
    @Override
    public View getClickView() {
        // Looks up tv_ad_btn directly, the same view getBtnTV returns. It must exist, because the
        // result is marked NonNull.
        return mAdContainer.findViewById(R.id.tv_ad_btn);
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        // May return null when the layout lacks fl_shake_group, as the Nullable marker allows.
        return mAdContainer.findViewById(R.id.fl_shake_group);
    }
}
