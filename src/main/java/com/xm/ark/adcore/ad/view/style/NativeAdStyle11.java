/*
 * Feed render for layout sceneadsdk_native_ad_style_11, built like NativeAdStyle10 but with its
 * own layout and colors. The factory passes marquee style 2 or 3. The constructor sets the
 * matching colors and hides the marquee, and only setDisplayMarquee shows it again. Title and icon
 * slots return null, the text goes to the description view, and tv_ad_btn is both button and click
 * target.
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
import com.xm.ark.adcore.ad.view.AdMarqueeView;
import com.xm.ark.adcore.ad.view.banner_render.AdvancedBannerRender;
import com.xm.ark.adcore.utils.common.ViewUtils;

public class NativeAdStyle11 extends BaseFeedRender {

    /**
     * Kept as a field so its visibility can be switched after construction. It is null if the
     * layout lacks adMarqueeView.
     */
    private final View mAdMarqueeView;


    public NativeAdStyle11(Context context, ViewGroup container, int adMarqueeViewStyle) {
        super(context, container);
        // Must run after super, because mAdContainer is read here.
        mAdMarqueeView = mAdContainer.findViewById(R.id.adMarqueeView);
        if (null != this.mAdMarqueeView) {
            ((AdMarqueeView) mAdMarqueeView).setAdMarqueeViewStyle(adMarqueeViewStyle);
            // Only 2 and 3 get colors from this code. Other numbers keep whatever colors the view
            // already has.
            if (adMarqueeViewStyle == 2) {
                ((AdMarqueeView) this.mAdMarqueeView).setColors(new int[]{0xffffcc00, 0xffffcc00});
            } else if (adMarqueeViewStyle == 3) {
                ((AdMarqueeView) this.mAdMarqueeView).setGradientColors(new int[]{0xFFFF639F, 0xFFF74DFF, 0xFF9471FD}, new int[]{0xFFA4F4AB, 0xFFF3FF32, 0xFFFFA85F});
            }
            // Always hidden at the end of construction, whichever style was applied.
            ViewUtils.hide(this.mAdMarqueeView);
        }
    }

    /**
     * The marquee is shown only when the flag is true.
     */
    public void setDisplayMarquee(boolean display) {
        // The superclass sees the flag before the marquee is shown or hidden.
        super.setDisplayMarquee(display);
        if (display) {
            ViewUtils.show(this.mAdMarqueeView);
        } else {
            ViewUtils.hide(this.mAdMarqueeView);
        }
    }


    @Override
    public int getAdContainerLayout() {
        return R.layout.sceneadsdk_native_ad_style_11;
    }

    @Override
    public TextView getAdTitleTV() {
        return null;
    }

    @Override
    public ImageView getAdTagIV() {
        return mAdContainer.findViewById(R.id.iv_tag);
    }

    @Override
    public TextView getDesTV() {
        // The headline text goes through the description slot, since the title slot is null.
        return mAdContainer.findViewById(R.id.tv_ad_title);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return mAdContainer.findViewById(R.id.fl_ad_img);
    }

    @Override
    public ImageView getBannerIV() {
        return null;
    }

    @Override
    public TextView getBtnTV() {
        return mAdContainer.findViewById(R.id.tv_ad_btn);
    }

    /**
     * Same view as getBtnTV, so clicks attach to the button.
     */
    @NonNull
    @Override
    public View getClickView() {
        return mAdContainer.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public View getCloseBtn() {
        return mAdContainer.findViewById(R.id.close_btn);
    }

    @Override
    public ImageView getIconIV() {
        return null;
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        return mAdContainer.findViewById(R.id.fl_shake_group);
    }

    @Override
    protected void initBannerRender() {
        setBannerRender(new AdvancedBannerRender(getBannerContainer()));
    }

}
