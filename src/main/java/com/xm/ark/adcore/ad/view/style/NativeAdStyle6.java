/*
 * Binds a feed ad to the style-6 layout. Each slot the base renderer asks for is answered with a
 * view found by id in mAdContainer: icon_img, ad_title, des_tv, ad_tag, btn and close_btn. Media
 * goes into fl_ad_img through an AdvancedBannerRender, and the btn view is reused as the click
 * view.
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

public class NativeAdStyle6 extends BaseFeedRender {

    public NativeAdStyle6(Context context, ViewGroup contentContainer) {
        super(context, contentContainer);
    }

    @Override
    public ImageView getIconIV() {
        return mAdContainer.findViewById(R.id.icon_img);
    }

    @Override
    public TextView getAdTitleTV() {
        return mAdContainer.findViewById(R.id.ad_title);
    }

    @Override
    public View getCloseBtn() {
        return mAdContainer.findViewById(R.id.close_btn);
    }

    @Override
    public ImageView getBannerIV() {
        // There is no single banner ImageView; media goes into the fl_ad_img container.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return mAdContainer.findViewById(R.id.fl_ad_img);
    }

    @Override
    public ImageView getAdTagIV() {
        return mAdContainer.findViewById(R.id.ad_tag);
    }

    @Override
    public TextView getDesTV() {
        return mAdContainer.findViewById(R.id.des_tv);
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
        return R.layout.sceneadsdk_native_ad_style_6;
    }

    @NonNull
    @Override
    public View getClickView() {
        // Delegates to getBtnTV, so the btn view must be in the layout to honour the NonNull
        // contract.
        return getBtnTV();
    }
}
