/*
 * The common interstitial layout, where each getter looks up one view of that layout by id. The
 * banner goes through an AdvancedBannerRender into the layout's banner container. The button is
 * the click view, and getClickViews adds the banner container, title, description and icon to it.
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

/** A native ad laid out as an interstitial: its image over its icon, texts and button, with a close mark. */
public class BaseInteractionRender extends BaseFeedRender implements IInteractionAdRender {

    public BaseInteractionRender(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getAdContainerLayout() {
        return R.layout.sceneadsdk_interaction_ad_style;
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

    @Override
    public ImageView getBannerIV() {
        // There is no image view, because the banner render adds the banner at run time.
        return null;
    }

    @Override
    public TextView getBtnTV() {
        return mAdContainer.findViewById(R.id.default_btn);
    }

    @NonNull
    @Override
    public View getClickView() {
        return getBtnTV();
    }

    @Override
    public View getCloseBtn() {
        return mAdContainer.findViewById(R.id.close_btn);
    }

    @Override
    public ImageView getIconIV() {
        return mAdContainer.findViewById(R.id.ad_icon);
    }

    @Override
    protected void initBannerRender() {
        // Runs from the base constructor after the layout is inflated, so the container lookup
        // finds it. The banner gets no rounded corners and no crop. If the layout lacks that id,
        // the banner render holds null and renders nothing.
        setBannerRender(new AdvancedBannerRender(getBannerContainer()));
    }
}
