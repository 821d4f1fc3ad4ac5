/*
 * Puts one banner view into a container: the ad's own view if it has one, else an ImageView that
 * loads the ad's first image URL. Each render clears the container first and detaches the banner
 * from any old parent. It then optionally clips the banner to rounded corners and adds it at full
 * width with wrapped height.
 */
package com.xm.ark.adcore.ad.view.banner_render;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.xm.ark.adcore.ad.data.result.NativeAd;

/**
 * Lays out an ad's banner in its container: the ad's own view when it has one, else its first image. A corner
 * radius rounds the banner; crop fills the container's width at the image's height.
 */
public class AdvancedBannerRender {

    private final ViewGroup container;
    private final int cornerPx;
    private final boolean crop;

    public AdvancedBannerRender(ViewGroup container) {
        this(container, 0, false);
    }

    public AdvancedBannerRender(ViewGroup container, boolean crop) {
        this(container, 0, crop);
    }

    public AdvancedBannerRender(ViewGroup container, int cornerPx) {
        this(container, cornerPx, false);
    }

    /**
     * Only this constructor takes both a radius and crop; each public one fixes the other value at
     * 0 or false.
     */
    private AdvancedBannerRender(ViewGroup container, int cornerPx, boolean crop) {
        this.container = container;
        this.cornerPx = cornerPx;
        this.crop = crop;
    }

    public void render(NativeAd<?> ad) {
        if (container == null) {
            return;
        }
        // Clearing first means rendering again does not stack banners. When no banner is found,
        // the container stays empty.
        container.removeAllViews();
        View banner = ad.getAdvancedView();
        if (banner == null && ad.getImageUrlList() != null && !ad.getImageUrlList().isEmpty()) {
            ImageView image = new ImageView(container.getContext());
            // The height follows the image's aspect ratio, since the view is added with wrapped
            // height.
            image.setAdjustViewBounds(true);
            image.setScaleType(crop ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
            ImageLoader.getInstance().displayImage(ad.getImageUrlList().get(0), image);
            banner = image;
        }
        if (banner == null) {
            return;
        }
        // A view that has a parent cannot be added elsewhere, and the ad's own view may still sit
        // in an earlier container.
        if (banner.getParent() instanceof ViewGroup) {
            ((ViewGroup) banner.getParent()).removeView(banner);
        }
        // A radius of 0 or less skips clipping entirely.
        if (cornerPx > 0) {
            banner.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cornerPx);
                }
            });
            banner.setClipToOutline(true);
        }
        container.addView(banner, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
