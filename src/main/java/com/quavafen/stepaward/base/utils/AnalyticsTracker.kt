package com.quavafen.stepaward.base.utils

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.obraren.step_obraren.StringCipher
import org.json.JSONObject
import kotlin.jvm.JvmStatic

object AnalyticsTracker {
    @JvmField
    val defaultTag = StringCipher.decode("")
    private var logTag = StringCipher.decode("")

    @JvmStatic
    fun track2(name: String, properties: JSONObject?) {
        if (properties == null) {
            SensorsDataAPI.sharedInstance().track(name)
        } else {
            SensorsDataAPI.sharedInstance().track(name, properties)
        }
    }

    @JvmStatic
    fun trackWithPairs(name: String, vararg keyValues: String) {
        val propertyPairs = keyValues.toMutableList()
        if (propertyPairs.size % 2 != 0) {
            propertyPairs.add("")
        }

        try {
            val properties = JSONObject()
            for (index in propertyPairs.indices step 2) {
                properties.put(propertyPairs[index], propertyPairs[index + 1])
            }
            track2(name, properties)
        } catch (ignored: Exception) {}
    }
}
