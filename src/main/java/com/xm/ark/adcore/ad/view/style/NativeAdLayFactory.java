/*
 * Chooses the render class that draws an interaction ad or a native feed ad, from an integer show
 * style and, optionally, the ad's own content. Each four-argument method forwards to its
 * five-argument form with emptyBanner set to true. By default, an ad with no image URLs and no
 * advanced view goes to a no-banner layout before the style number is read. Otherwise a switch
 * maps the number to a concrete render built on the caller's context and container, and unknown
 * numbers fall back to the first style. The factory keeps no state, and every call builds a new
 * render object.
 */
package com.xm.ark.adcore.ad.view.style;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.xm.ark.adcore.ad.data.result.NativeAd;

public class NativeAdLayFactory {

    /**
     * Shorthand that keeps the empty-banner check on, the same as passing emptyBanner = true.
     */
    public static IInteractionAdRender getInteractionRender(int showStyle, Context context, ViewGroup container, NativeAd<?> ad) {
        return getInteractionRender(showStyle, context, container, ad, true);
    }

    /**
     * Native-ad counterpart of the shorthand above, also with the empty-banner check on.
     */
    public static INativeAdRender getNativeAdRender(int showStyle, Context context, ViewGroup container, NativeAd<?> ad) {
        return getNativeAdRender(showStyle, context, container, ad, true);
    }

    /**
     * True only when both image sources are missing: the URL list is null or empty and there is no
     * advanced view. An ad with one URL and no advanced view gives false, and so does an ad with
     * an advanced view and a null list.
     */
    private static boolean isBannerEmpty(@NonNull NativeAd<?> ad) {
        return (ad.getImageUrlList() == null || ad.getImageUrlList().isEmpty()) && ad.getAdvancedView() == null;
    }

    /**
     * Passing emptyBanner = false skips the content check, so the render depends on showStyle
     * alone. A null ad also skips the check and does not throw here.
     */
    public static IInteractionAdRender getInteractionRender(int showStyle, Context context, ViewGroup container, NativeAd<?> ad, boolean emptyBanner) {
        // Example: emptyBanner true, an empty image list, a null advanced view and showStyle 7
        // give InteractionStyleNoBanner, not InteractionStyle3.
        if (emptyBanner && ad != null && isBannerEmpty(ad)) {
            return new InteractionStyleNoBanner(context, container);
        }
        switch (showStyle) {
            case 6:
                return new InteractionStyle2(context, container);
            case 7:
                return new InteractionStyle3(context, container);
            case 8:
                return new InteractionStyle4(context, container);
            case 9:
                return new InteractionStyle5(context, container);
            // Style 16 returns the same no-banner render that the empty-banner check returns, so
            // for this value the check changes nothing.
            case 16:
                return new InteractionStyleNoBanner(context, container);
            case 17:
                return new InteractionStyle7(context, container);
            case 18:
                return new InteractionStyle8(context, container);
            case 19:
                return new InteractionStyle9(context, container);
            case 20:
                return new InteractionStyle10(context, container);
            case 25:
                return new InteractionStyle11(context, container);
            case 26:
                return new InteractionStyle12(context, container);
            case 33:
                return new InteractionStyle13(context, container);
            case 50:
                return new InteractionStyle14(context, container);
            // Any unlisted value gets InteractionStyle1. This includes 0, negatives and gaps such
            // as 10 to 15.
            default:
                return new InteractionStyle1(context, container);
        }
    }

    public static INativeAdRender getNativeAdRender(int showStyle, Context context, ViewGroup container, NativeAd<?> ad, boolean emptyBanner) {
        // Same rule as the interaction method, but the fallback here is NativeAdStyleNoneBanner,
        // which style 15 also returns.
        if (emptyBanner && ad != null && isBannerEmpty(ad)) {
            return new NativeAdStyleNoneBanner(context, container);
        }
        switch (showStyle) {
            case 1:
                return new NativeAdStyle2(context, container);
            case 3:
                return new NativeAdStyle3(context, container);
            case 4:
                // With two or more URLs this returns NativeAdStyle4. A null ad, a null list or
                // exactly one URL gives NativeAdStyle3, the same render as style 3. An empty list
                // reaches this point only when emptyBanner is false or the ad has an advanced
                // view.
                if (ad != null && ad.getImageUrlList() != null && ad.getImageUrlList().size() > 1) {
                    return new NativeAdStyle4(context, container);
                } else {
                    return new NativeAdStyle3(context, container);
                }
            case 10:
                return new NativeAdStyle5(context, container);
            case 11:
                return new NativeAdStyle6(context, container);
            case 13:
                return new NativeAdStyle7(context, container);
            case 14:
                return new NativeAdStyle8(context, container);
            case 15:
                return new NativeAdStyleNoneBanner(context, container);
            // Styles 21 to 24 share two classes and differ only in the marquee style argument, 3
            // or 2, passed to the constructor.
            case 21:
                return new NativeAdStyle10(context, container,3);
            case 22:
                return new NativeAdStyle10(context, container,2);
            case 23:
                return new NativeAdStyle11(context, container,2);
            case 24:
                return new NativeAdStyle11(context, container,3);
            case 34:
                return new NativeAdStyle12(context, container);
            case 35:
                return new NativeAdStyle13(context, container);
            case 36:
                return new NativeAdStyle14(context, container);
            case 37:
                return new NativeAdStyle15(context, container);
            case 38:
                return new NativeAdStyle16(context, container);
            case 39:
                return new NativeAdStyle17(context, container);
            case 40:
                return new NativeAdStyle18(context, container);
            case 41:
                return new NativeAdStyle19(context, container);
            case 42:
                return new NativeAdStyle20(context, container);
            case 43:
                return new NativeAdStyle21(context, container);
            case 44:
                return new NativeAdStyle22(context, container);
            case 45:
                return new NativeAdStyle23(context, container);
            case 46:
                return new NativeAdStyle24(context, container);
            case 47:
                return new NativeAdStyle25(context, container);
            case 48:
                return new NativeAdStyle26(context, container);
            case 49:
                return new NativeAdStyle27(context, container);
            case 55:
                return new NativeAdStyleLock2(context, container);
            case 56:
                return new NativeAdStyle28(context, container);
            case 57:
                return new NativeAdStyle29(context, container);
            // Unlisted values such as 0, 2 or 12 get NativeAdStyle1.
            default:
                return new NativeAdStyle1(context, container);
        }
    }
}
