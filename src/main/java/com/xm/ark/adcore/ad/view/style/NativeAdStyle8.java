/*
 * Fills the style-8 layout, which has no icon or title slot. It shows the ad's description, tag,
 * button, discount tag and media, with media drawn into fl_ad_img by an AdvancedBannerRender. It
 * also owns an optional marquee view, which is found once in the constructor and kept hidden until
 * setDisplayMarquee turns it on. The button doubles as the click view, and fl_shake_group is
 * offered as the shake container.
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
import com.xm.ark.adcore.utils.common.ViewUtils;

public class NativeAdStyle8 extends BaseFeedRender {

    /**
     * Cached once in the constructor, unlike the other views that are looked up on each call. It
     * is null when the layout has no adMarqueeView.
     */
    private final View mAdMarqueeView;

    public NativeAdStyle8(Context context, ViewGroup contentContainer) {
        super(context, contentContainer);

        // mAdContainer is read right after super, so the base constructor must already have set it
        // up.
        mAdMarqueeView = mAdContainer.findViewById(R.id.adMarqueeView);
        if (mAdMarqueeView != null) {
            // Starts hidden, so the marquee appears only after setDisplayMarquee(true).
            ViewUtils.hide(mAdMarqueeView);
        }
    }

    @Override
    public ImageView getIconIV() {
        // This layout has no icon or title, so both slots return null.
        return null;
    }

    @Override
    public TextView getAdTitleTV() {
        return null;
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
        return R.layout.sceneadsdk_native_ad_style_8;
    }

    @NonNull
    @Override
    public View getClickView() {
        return mAdContainer.findViewById(R.id.tv_ad_btn);
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        return mAdContainer.findViewById(R.id.fl_shake_group);
    }

    @Override
    protected TextView getAdDiscountTV() {
        // Overrides the base hook with this layout's discount_tag view.
        return mAdContainer.findViewById(R.id.discount_tag);
    }

    @Override
    public void setDisplayMarquee(boolean isShow) {
        // Base handling runs first; then the marquee view's visibility follows isShow, so true
        // shows it and false hides it.
        super.setDisplayMarquee(isShow);
        if (isShow) {
            ViewUtils.show(mAdMarqueeView);
        } else {
            ViewUtils.hide(mAdMarqueeView);
        }
    }
}
