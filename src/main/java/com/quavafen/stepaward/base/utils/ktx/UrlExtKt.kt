@file:JvmName("UrlExtKt")

package com.quavafen.stepaward.base.utils.ktx

import android.net.Uri
import android.text.TextUtils

/**
 * 在 URL 后追加查询参数
 *
 * @param query 要追加的查询字符串
 * @return 追加查询参数后的新 URL
 */
fun String?.appendQuery(query: String): String {
    if (TextUtils.isEmpty(this)) {
        return ""
    }

    val url = Uri.parse(this)
    val rawQuery = url.encodedQuery
    val newQuery = if (rawQuery != null) {
        "$rawQuery&$query"
    } else {
        query
    }

    return url.buildUpon().encodedQuery(newQuery).build().toString()
}
