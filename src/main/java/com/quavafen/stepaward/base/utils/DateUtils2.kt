package com.quavafen.stepaward.base.utils

import com.obraren.step_obraren.StringCipher
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils2 {
    fun isSameDay(day1: Long, day2: Long): Boolean = try {
        val ds1 = formatDate(day1, StringCipher.decode(""))
        val ds2 = formatDate(day2, StringCipher.decode(""))
        ds1.isNotEmpty() && ds2.isNotEmpty() && ds1 == ds2
    } catch (e: Exception) {
        false
    }

    fun formatDate(timeInMillis: Long, pattern: String): String =
        try {
            SimpleDateFormat(pattern, Locale.US).format(Date(timeInMillis))
        } catch (e: Exception) {
            ""
        }
}
