package com.zensaza.toolwidgets.manager

import com.obraren.step_obraren.StringCipher
import com.obraren.tool.utils.SpUtils

object WidgetConfig {
    private val KEY_PREF = StringCipher.decrypt("")
    private val KEY_DEFAULT = StringCipher.decrypt("")

    /**
     * 读取配置值（默认空字符串）
     */
    @JvmStatic
    fun readConfigValue(): String? {
        return SpUtils.getString(KEY_PREF, "")
    }

}
