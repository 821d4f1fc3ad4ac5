package com.quavafen.stepaward.business.web;

import android.os.Build;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.step_obraren.StringCipher;

public class WebRouteHelper {

    public static void openDefaultPage() {
        navigateToPage("", true, StringCipher.transformString(""));
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public static void navigateToPage(String url, boolean preload, String articleId) {
        ARouter.getInstance()
                .build(StringCipher.transformString(""))
                .withString(StringCipher.transformString(""), url)
                .withString(StringCipher.transformString(""), articleId)
                .withBoolean(StringCipher.transformString(""), preload)
                .navigation();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

}
