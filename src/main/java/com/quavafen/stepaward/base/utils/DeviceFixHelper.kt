package com.quavafen.stepaward.base.utils

import android.content.Context
import android.content.Intent
import android.text.TextUtils

object DeviceFixHelper {

    fun inspectIntent(intent: Intent) {
    }

    fun applyDefaultFix(context: Context) {
        applyDeviceFix(context)
    }

    fun applyDeviceFix(context: Context, useEmptyApplicationInfo: Boolean = false) {
    }

    fun handleUrl(url: String) {
        if (TextUtils.isEmpty(url)) return
        validateUrl(url)
        prepareUrl(url)
    }

    private fun validateUrl(url: String) {
    }

    private fun prepareUrl(url: String) {
    }
}
