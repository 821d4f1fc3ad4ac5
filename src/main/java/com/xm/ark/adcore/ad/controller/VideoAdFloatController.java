package com.xm.ark.adcore.ad.controller;

import android.content.Context;

@Deprecated
public class VideoAdFloatController {

    private static volatile VideoAdFloatController sIns;

    public static VideoAdFloatController getIns(Context context) {
        if (sIns == null) {
            synchronized (VideoAdFloatController.class) {
                if (sIns == null) {
                    sIns = new VideoAdFloatController(context);
                }
            }
        }
        return sIns;
    }

    private VideoAdFloatController(Context context) {
    }

    public void showTip(String content) {
    }

    public void hideTip() {
    }

}
