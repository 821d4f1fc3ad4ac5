/*
 * Builds a URI from a decoded prefix plus the target string and opens it through ARouter. It
 * navigates only when the context is non-null and StringProvider.getValue() is empty; otherwise it
 * does nothing.
 */
package com.quavafen.stepaward.business.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.step_obraren.StringCipher;

import unnamed.StringProvider;

public class UriRouter {

    public static void navigateTo(String target, Context context) {
        // The context is only checked for null and is not passed to navigation().
        if (context != null) {
            // 仅在该值为空时跳转
            if (TextUtils.isEmpty(StringProvider.getValue())) {
                // Plain concatenation: the target is appended to the prefix with no separator or
                // encoding, and Uri.parse accepts the combined string as it is.
                String uri = StringCipher.decode("") + target;
                ARouter.getInstance().build(Uri.parse(uri)).navigation();
            }
        }
    }
}
