// Placeholder for the native ad layouts' factory, whose own file (src/main/java, same path) stays out of the
// build until the native ad styles come in (issue 6): no style is built yet, so no render is returned.
package com.xm.ark.adcore.ad.view.style;

import android.content.Context;
import android.view.ViewGroup;

import com.xm.ark.adcore.ad.data.result.NativeAd;

public class NativeAdLayFactory {

    public static INativeAdRender getNativeAdRender(int showStyle, Context context, ViewGroup container, NativeAd<?> ad) {
        return null;
    }
}
