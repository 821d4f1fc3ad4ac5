/*
 * Process-wide on/off switch that stays enabled until setDisabled(true) is called.
 */
package com.obraren.tool.utils

import kotlin.jvm.JvmStatic

object FeatureToggle {

    private var disabled = false

    @JvmStatic
    fun isEnabled() = !disabled

    @JvmStatic
    fun setDisabled(value: Boolean) {
        disabled = value
    }

}
