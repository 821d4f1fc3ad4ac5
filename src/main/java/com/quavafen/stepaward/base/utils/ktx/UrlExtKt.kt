@file:JvmName("UrlExtKt")

package com.quavafen.stepaward.base.utils.ktx

import android.text.TextUtils
import java.net.URI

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

    val url = URI(this!!)
    val rawQuery = url.query
    val newQuery = if (rawQuery != null) {
        "$rawQuery&$query"
    } else {
        query
    }

    return URI(url.scheme, url.authority, url.path, newQuery, url.fragment).toString()
}
