package com.quavafen.stepaward.module.wallpaper

import android.app.Activity
import android.content.Context
import android.os.Build

/**
 * 描述壁纸相关逻辑
 */
object WallpaperHelper {

    @JvmStatic
    fun isWidgetAdded(context: Context?): Boolean {
        val result = WallpaperController.getInstance().isWidgetAdded(context)
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        return result
    }

    @JvmStatic
    fun requestWidgetPin(activity: Activity?, requestCode: Int) {
        WallpaperController.getInstance().requestWidgetPin(activity, requestCode)
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }
}
