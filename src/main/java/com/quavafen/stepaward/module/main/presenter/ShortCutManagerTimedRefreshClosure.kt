package com.quavafen.stepaward.module.main.presenter

import android.content.Context
import android.os.Build
import com.quavafen.stepaward.base.utils.ShortcutUtils
import com.obraren.step_obraren.StringCipher
import unnamed.EventReporter

internal class ShortCutManagerTimedRefreshClosure(
        private val context: Context
): () -> Unit {
    override fun invoke() {
        doRefresh()
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    fun doRefresh() {
        if (ShortcutNotifier.canShowToday() && ShortcutUtils.hasPinnedShortcut(context, StringCipher.decrypt(""))) {
            StringCipher.decrypt("")
            StringCipher.decrypt("")

            ShortcutNotifier.triggerNotification(context)
            EventReporter.trackEvent(StringCipher.decrypt(""), ShortcutNotifier.getShortcutName())
        }
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

}
