/*
 * Lays out a native ad in a subclass's layout: the constructor inflates it, subclasses supply its
 * views through the getters, and setNativeDate fills them from the ad. Filling sets the title and
 * description, loads the icon and hands the banner to an optional AdvancedBannerRender. It also
 * applies wrapped height and makes the close view remove the layout from its parent. Last, it
 * registers the layout and its click views with the ad.
 */
package com.xm.ark.adcore.ad.view.style;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.ad.view.banner_render.AdvancedBannerRender;

import java.util.ArrayList;
import java.util.List;

/**
 * A native ad laid out in one of the styles: the style's layout is inflated for the container, its views take the
 * ad's texts and images, and the ad's network is handed the views that a click on counts.
 */
public abstract class BaseFeedRender extends BaseNativeAdRender {

    protected final ViewGroup mAdContainer;
    private AdvancedBannerRender bannerRender;
    private boolean wrapHeight;

    public BaseFeedRender(Context context, ViewGroup container) {
        // The layout is inflated against the container only for its layout params and is not
        // attached. initBannerRender runs after mAdContainer is set, so overrides can find views
        // in it.
        mAdContainer = (ViewGroup) LayoutInflater.from(context).inflate(getAdContainerLayout(), container, false);
        initBannerRender();
    }

    public abstract int getAdContainerLayout();

    public abstract TextView getAdTitleTV();

    public abstract ImageView getAdTagIV();

    public abstract TextView getDesTV();

    public abstract ImageView getBannerIV();

    public abstract TextView getBtnTV();

    @NonNull
    public abstract View getClickView();

    public abstract View getCloseBtn();

    public ImageView getIconIV() {
        return null;
    }

    @Nullable
    public ViewGroup getShakeContainer() {
        return null;
    }

    protected TextView getAdDiscountTV() {
        return null;
    }

    protected void initBannerRender() {
    }

    protected void setBannerRender(AdvancedBannerRender bannerRender) {
        this.bannerRender = bannerRender;
    }

    protected Context getContext() {
        return mAdContainer.getContext();
    }

    /** The views a click on counts as a click on the ad. */
    protected List<View> getClickViews() {
        // The order is the click view, banner container, title, description, then icon. Missing
        // views are skipped, and a view already listed is not added twice.
        List<View> views = new ArrayList<>();
        checkAndSetView(views, getClickView());
        checkAndSetView(views, getBannerContainer());
        checkAndSetView(views, getAdTitleTV());
        checkAndSetView(views, getDesTV());
        checkAndSetView(views, getIconIV());
        return views;
    }

    protected void checkAndSetView(List<View> views, View view) {
        if (view != null && !views.contains(view)) {
            views.add(view);
        }
    }

    @Override
    public void setEnableDownloadGuide(boolean enable) {
        // no app is downloaded from an ad here, so there is no download guide to show
    }

    /**
     * Read only in setNativeDate, so it must be set before filling.
     */
    @Override
    public void setWrapHeight(boolean wrapHeight) {
        this.wrapHeight = wrapHeight;
    }

    @Override
    public void setDisplayMarquee(boolean display) {
    }

    @Override
    public ViewGroup getAdContainer() {
        return mAdContainer;
    }

    @Override
    public void setNativeDate(NativeAd<?> nativeAd) {
        // With a null ad, nothing is filled or registered.
        if (nativeAd == null) {
            return;
        }
        setText(getAdTitleTV(), nativeAd.getTitle());
        setText(getDesTV(), nativeAd.getDescription());
        ImageView icon = getIconIV();
        if (icon != null && !TextUtils.isEmpty(nativeAd.getIconUrl())) {
            ImageLoader.getInstance().displayImage(nativeAd.getIconUrl(), icon);
        }
        if (bannerRender != null) {
            bannerRender.render(nativeAd);
        }
        // Layout params exist only when inflation had a parent container; with none, the height is
        // left as it is.
        if (wrapHeight && mAdContainer.getLayoutParams() != null) {
            mAdContainer.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        View close = getCloseBtn();
        if (close != null) {
            close.setOnClickListener(v -> {
                // Removes the whole layout from whatever holds it; a layout with no parent is left
                // alone.
                if (mAdContainer.getParent() instanceof ViewGroup) {
                    ((ViewGroup) mAdContainer.getParent()).removeView(mAdContainer);
                }
            });
        }
        // This is the last step, so the ad's network receives views that are already filled.
        nativeAd.registerView(mAdContainer, getClickViews());
    }

    private static void setText(TextView view, String text) {
        if (view != null && text != null) {
            view.setText(text);
        }
    }
}
