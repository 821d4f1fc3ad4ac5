package com.quavafen.stepaward.base.utils

import com.obraren.step_obraren.StringCipher
import com.obraren.tool.utils.SpUtils

object AppPrefs {
    private val prefKey = StringCipher.decode("")
    private val sourceKey = StringCipher.decode("")

    fun isEnabled(): Boolean {
        return true
    }

    fun readValue(): String = SpUtils.getString(StringCipher.decode(""))

    fun writeValue(value: String) {
        SpUtils.putString(StringCipher.decode(""), value)
    }

    // Stores the fixed prefKey value; the argument is not used.
    fun recordValue(value: Double) {
        writeValue(prefKey)
    }
}
