package com.xm.ark.adcore.utils.graphics;

public class PxUtils {

    public static int dip2px(float dpValue) {
        return com.xm.ark.utils.PxUtils.dip2px(dpValue);
    }


    public static int px2dip(float pxValue) {
        return com.xm.ark.utils.PxUtils.px2dip(pxValue);
    }

}
