/*
 * Feed render for layout sceneadsdk_native_ad_style_17. It uses the same title, subtitle, tag,
 * banner container and shake group ids as NativeAdStyle1, but has no button, close button or icon.
 * With no button, the whole mAdContainer is the click view. The banner goes through the
 * single-argument AdvancedBannerRender.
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

public class NativeAdStyle17 extends BaseFeedRender {

    public NativeAdStyle17(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getAdContainerLayout() {
        return R.layout.sceneadsdk_native_ad_style_17;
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

    @Override
    public ViewGroup getBannerContainer() {
        return mAdContainer.findViewById(R.id.advanced_view_container);
    }

    /**
     * No banner ImageView, so banner content goes only to advanced_view_container.
     */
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
        // The whole container takes clicks, because getBtnTV returns null.
        return mAdContainer;
    }

    @Override
    public View getCloseBtn() {
        return null;
    }

    /**
     * Overridden to return null, so ad_icon is not looked up here even if the layout has one.
     */
    @Override
    public ImageView getIconIV() {
        return null;
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        // Uses the same fl_shake_group id as styles 1, 10 and 11.
        return mAdContainer.findViewById(R.id.fl_shake_group);
    }

    @Override
    protected void initBannerRender() {
        setBannerRender(new AdvancedBannerRender(getBannerContainer()));
    }
}
