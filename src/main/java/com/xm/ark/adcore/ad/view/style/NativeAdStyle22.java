/*
 * Binds the sceneadsdk_native_ad_style_22 layout, offering only an icon and a close button to the
 * base feed renderer. No banner render is created here, even though getBannerContainer hands back
 * mAdContainer itself. The whole container is the click target.
 */
package com.xm.ark.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.xm.ark.R;

public class NativeAdStyle22 extends BaseFeedRender {

    public NativeAdStyle22(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public ImageView getIconIV() {
        return mAdContainer.findViewById(R.id.iv_ad_icon);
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
        return null;
    }

    @Override
    public View getCloseBtn() {
        return mAdContainer.findViewById(R.id.close_btn);
    }

    @Override
    public TextView getDesTV() {
        return null;
    }

    @Override
    public int getAdContainerLayout() {
        return R.layout.sceneadsdk_native_ad_style_22;
    }

    @Override
    public ViewGroup getBannerContainer() {
        // The banner container is the root container itself, not a child view found by id.
        return mAdContainer;
    }

    /**
     * Left empty, so setBannerRender is never called from this class.
     */
    @Override
    protected void initBannerRender() {
    }


    @NonNull
    @Override
    public View getClickView() {
        return mAdContainer;
    }


}
