/*
 * Renders a text-plus-image-row feed ad in the style-4 layout. Title and description come from the
 * layout, while the banner, tag, button and banner-image slots all return null. setNativeDate lets
 * the base class bind the shared fields first, then fills a row of images from the ad's URL list.
 * The whole container is the click view, since there is no button.
 */
package com.xm.ark.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.xm.ark.R;
import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.utils.common.ViewUtils;
import com.xm.ark.base.net.imageLoader.ImageOptionUtils;

import java.util.List;

public class NativeAdStyle4 extends BaseFeedRender {

    public NativeAdStyle4(Context context, ViewGroup contentContainer) {
        super(context, contentContainer);
    }

    @Override
    public TextView getAdTitleTV() {
        return mAdContainer.findViewById(R.id.news_info);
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
        // Pictures are shown by the multi-image row filled in setNativeDate, not by a banner
        // container.
        return null;
    }

    @Override
    public ImageView getAdTagIV() {
        return null;
    }

    @Override
    public TextView getDesTV() {
        return mAdContainer.findViewById(R.id.news_title);
    }

    @Override
    public TextView getBtnTV() {
        return null;
    }

    @Override
    public int getAdContainerLayout() {
        return R.layout.sceneadsdk_native_ad_style_4;
    }

    @NonNull
    @Override
    public View getClickView() {
        // The whole ad container is the click target because this layout has no button.
        return mAdContainer;
    }

    @Override
    public void setNativeDate(final NativeAd<?> nativeAd) {
        // Base binding runs before the image row is touched. nativeAd is dereferenced afterwards
        // whenever the row exists, so it must be non-null.
        super.setNativeDate(nativeAd);
        final LinearLayout multiImgContainer = mAdContainer.findViewById(R.id.multiple_img_container);
        // Layouts without multiple_img_container skip the image row entirely.
        if (multiImgContainer != null) {
            initImgLayout(multiImgContainer, nativeAd.getImageUrlList());
        }
    }

    /**
     * Hides the whole row when the ad has no image URLs. Otherwise it fills at most as many child
     * ImageViews as the row holds. For example, 5 URLs and 3 children load the first 3 URLs. With
     * 2 URLs and 3 children, the third child is made invisible.
     */
    private void initImgLayout(final LinearLayout multiImgContainer, final List<String> imgList){

        if(imgList == null || imgList.isEmpty()){
            ViewUtils.hide(multiImgContainer);
        }else{
            int min = Math.min(imgList.size(), multiImgContainer.getChildCount());
            ImageView imageView;
            // Loops over every child rather than only up to min, so leftover children are reset.
            // Each child is cast to ImageView, so the row must hold only ImageViews.
            for(int i = 0; i < multiImgContainer.getChildCount(); ++i){
                imageView = ((ImageView) multiImgContainer.getChildAt(i));
                if(i<min) {
                    ViewUtils.show(imageView);
                    // Images load through the Universal Image Loader singleton with the SDK's
                    // default display options.
                    ImageLoader.getInstance().displayImage(imgList.get(i), imageView, ImageOptionUtils.getDefaultOption());
                }else{
                    // INVISIBLE keeps the unused slot's space in the row, so the filled images
                    // stay at their positions.
                    imageView.setVisibility(View.INVISIBLE);
                }
            }
            // Re-shows the row, which undoes a hide left by the empty-list branch on an earlier
            // call.
            ViewUtils.show(multiImgContainer);
        }

    }

}
