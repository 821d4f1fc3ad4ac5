package com.quavafen.stepaward.module.main.presenter

import android.os.Build
import com.obraren.step_obraren.StringCipher

internal object ShortCutManagerTimedRefreshClosure2: () -> Unit {

    override fun invoke() {
        doRefresh()
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }

    fun doRefresh() {
        StringCipher.decrypt("")
        StringCipher.decrypt("")
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

}
