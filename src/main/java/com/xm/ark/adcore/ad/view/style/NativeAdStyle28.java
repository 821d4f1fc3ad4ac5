/*
 * Binds the sceneadsdk_native_ad_style_28 layout, filling icon, tag, title, description, button
 * and close slots. It also adds a marquee view, configured once at construction and shown or
 * hidden on request. The marquee reference is found once and kept in a final field, while the
 * other getters look up their views on each call. No banner render is built even though a banner
 * container is returned, and the button is the click target.
 */
package com.xm.ark.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.xm.ark.R;
import com.xm.ark.adcore.ad.view.AdMarqueeView;
import com.xm.ark.adcore.utils.common.ViewUtils;

public class NativeAdStyle28 extends BaseFeedRender {

    /**
     * Stays null when the layout has no adMarqueeView, in which case the constructor skips
     * configuration.
     */
    private final View mAdMarqueeView;

    public NativeAdStyle28(Context context, ViewGroup container) {
        super(context, container);
        // Relies on mAdContainer being set by the time super returns, since this lookup runs right
        // after it.
        mAdMarqueeView = mAdContainer.findViewById(R.id.adMarqueeView);
        // The cast to AdMarqueeView throws ClassCastException if a view of another type carries
        // this id; the style number and the two three-color gradient arrays are passed on as
        // given.
        if ( mAdMarqueeView != null ) {
            ((AdMarqueeView) mAdMarqueeView).setAdMarqueeViewStyle(3);
            ((AdMarqueeView) mAdMarqueeView).setGradientColors(new int[]{0xFF3ADCFF, 0xFFF74DFF, 0xFF49FF41}, new int[]{0xFFFF5959, 0xFFF3FF32, 0xFF4BFFFC});
        }

    }

    /**
     * The marquee is shown only when isShow is true.
     */
    @Override
    public void setDisplayMarquee(boolean isShow) {
        // The base handling runs first, then the marquee view's visibility follows isShow.
        super.setDisplayMarquee(isShow);
        if (isShow) {
            ViewUtils.show(mAdMarqueeView);
        } else {
            ViewUtils.hide(mAdMarqueeView);
        }
    }

    @Override
    public ImageView getIconIV() {
        return mAdContainer.findViewById(R.id.tv_ad_icon);
    }

    @Override
    public ImageView getAdTagIV() {
        return mAdContainer.findViewById(R.id.iv_tag);
    }

    @Override
    public TextView getAdTitleTV() {
        return mAdContainer.findViewById(R.id.tv_ad_title);
    }

    @Override
    public ImageView getBannerIV() {
        return null;
    }

    @Override
    public TextView getBtnTV() {
        return mAdContainer.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public View getCloseBtn() {
        return mAdContainer.findViewById(R.id.close_btn);
    }

    @Override
    public TextView getDesTV() {
        return mAdContainer.findViewById(R.id.tv_ad_desc);
    }

    @Override
    public int getAdContainerLayout() {
        return R.layout.sceneadsdk_native_ad_style_28;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return mAdContainer.findViewById(R.id.fl_ad_img);
    }

    /**
     * Empty, so setBannerRender is not called here even though fl_ad_img is exposed as the banner
     * container.
     */
    @Override
    protected void initBannerRender() {
    }


    @NonNull
    @Override
    public View getClickView() {
        // Click handling is tied to tv_ad_btn through getBtnTV.
        return getBtnTV();
    }


}
