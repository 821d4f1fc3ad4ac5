package com.zensaza.toolwidgets.manager

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.RomUtils
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.quavafen.stepaward.base.utils.AnalyticsTracker
import com.zensaza.toolwidgets.widgets.StepProgressWidget
import com.obraren.step_obraren.StringCipher
import unnamed.AppPrefs
import kotlin.Function0 as Provider

class StepWidgetPinManager {
    companion object {
        @JvmField
        val WIDGET_TAG: String = StringCipher.decrypt("")
        private var pinRequested = false

        private val PIN_ACTION = StringCipher.decrypt("")

        @JvmField
        val KEY_SOURCE: String = StringCipher.decrypt("")
        @JvmField
        val KEY_TARGET: String = StringCipher.decrypt("")
        @JvmField
        val KEY_EXTRA: String = StringCipher.decrypt("")

        fun setPinRequested(requested: Boolean) {
            pinRequested = requested
        }

        @JvmStatic
        fun isWidgetPlaced(context: Context): Boolean {
            return hasWidgetInstances(context, StepProgressWidget::class.java)
        }

        private fun hasWidgetInstances(context: Context, clazz: Class<*>): Boolean {
            return AppWidgetManager.getInstance(context).getAppWidgetIds(
                ComponentName(
                    context,
                    clazz
                )
            ).isNotEmpty()
        }

    }

    /* 确保桌面已添加步数小组件 */
    fun ensureWidgetPinned(context: Context, remember: Boolean, onDone: Provider<Unit>) {
        if (AppPrefs.getCachedEnabled() || AppPrefs.getMainEnabled()) {
            StringCipher.decrypt("")
            onDone.invoke()
            return
        }
        if (AppUtils.isAppForeground()) {
            // 步数小组件
            pinWidgetIfNeeded(context, remember, onDone)
        } else {
            onDone.invoke()
        }
    }

    private fun pinWidgetIfNeeded(context: Context, remember: Boolean, onDone: Provider<Unit>) {
        if (isWidgetPlaced(context)) {
            StringCipher.decrypt("")
            onDone.invoke()
            return
        }
        if (pinRequested) {
            onDone.invoke()
            return
        }

        val source = StepProgressWidget.from()
        AnalyticsTracker.trackWithPairs(
            StringCipher.decrypt(""),
            StringCipher.decrypt(""), source,
            StringCipher.decrypt(""), StringCipher.decrypt(""),
            StringCipher.decrypt(""), ""
        )
        pinWidgetToHome(context, StepProgressWidget::class.java, StepProgressWidget.from())
        if (remember) pinRequested = true
    }

    /* Android 8+ 请求启动器固定小组件 */
    private fun pinWidgetToHome(context: Context, c: Class<*>, source: String) {
        val manager = AppWidgetManager.getInstance(context.applicationContext)
        val provider = ComponentName(context, c)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (manager != null && manager.isRequestPinAppWidgetSupported) {
                StringCipher.decrypt("")
                val intent: Intent = Intent()
                intent.action = PIN_ACTION
                PushAutoTrackHelper.hookIntentGetBroadcast(
                    context,
                    0,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
                val successCallback: PendingIntent? =
                    PendingIntent.getBroadcast(
                        context,
                        0,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                    )
                PushAutoTrackHelper.hookPendingIntentGetBroadcast(
                    successCallback,
                    context,
                    0,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
                manager.requestPinAppWidget(provider, Bundle(), successCallback)
                if (RomUtils.isVivo()) {
                    AnalyticsTracker.trackWithPairs(
                        StringCipher.decrypt(""), StringCipher.decrypt(""),
                        source, StringCipher.decrypt(""),
                        StringCipher.decrypt("")
                    )
                } else if (RomUtils.isXiaomi()) {
                    AnalyticsTracker.trackWithPairs(
                        StringCipher.decrypt(""), StringCipher.decrypt(""),
                        source, StringCipher.decrypt(""),
                        StringCipher.decrypt("")
                    )
                }
            }
        } else {
            StringCipher.decrypt("")
        }
    }
}
