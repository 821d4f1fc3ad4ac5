package com.zensaza.toolwidgets.manager

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import com.blankj.utilcode.util.AppUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.zensaza.toolwidgets.widgets.NewsStepWidget
import com.obraren.step_obraren.StringCipher
import com.obraren.tool.utils.AppKeyUtils
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.TimeUnit

/**
 * 新闻小组件专用刷新管理器
 */
object NewsWidgetUpdater {

    @JvmField
    val EVENT_REFRESH: String = StringCipher.decrypt("")
    @JvmField
    val EVENT_TICK: String = StringCipher.decrypt("")
    @JvmField
    val EVENT_SHOW: String = StringCipher.decrypt("")

    private var SLOW_INTERVAL_MS = 30 * 60 * 1000L // 30分钟慢速刷新
    private var FAST_INTERVAL_MS = 10 * 1000L // 10秒快速刷新

    private var started = false

    /**
     * 启动快速刷新（10秒）
     */
    private fun startFastRefresh(context: Context?) {
        if (AppKeyUtils.isDebug()) {
            FAST_INTERVAL_MS = 10 * 1000L // 调试模式下10秒刷新一次
        }
        Observable.interval(1_000, FAST_INTERVAL_MS,
            TimeUnit.MILLISECONDS
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(FastRefreshObserver(context))
    }

    /**
     * 启动慢速刷新（30分钟）
     */
    private fun startSlowRefresh(context: Context?) {
        if (AppKeyUtils.isDebug()) {
            SLOW_INTERVAL_MS = 120 * 1000L
        }
        Observable.interval(1_000, SLOW_INTERVAL_MS,
            TimeUnit.MILLISECONDS
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SlowRefreshObserver(context))
    }

    /**
     * 慢速刷新回调
     */
    fun onIdleTick(context: Context?) {
    }

    /**
     * 发送刷新广播
     */
    private fun sendRefreshBroadcast(context: Context?) {
        if (!AppUtils.isAppForeground()) {
            return
        }

        if (context == null) return

        val intent = Intent(context, NewsStepWidget::class.java)
        intent.action = StringCipher.decrypt("")
        context.sendBroadcast(intent)
    }

    /**
     * 埋点上报
     */
    @JvmStatic
    fun trackWidgetEvent(type: String, extra: String) {
        val message = StringCipher.decrypt("") + type + StringCipher.decrypt("") + extra
        try {
            val properties = JSONObject()
            properties.put(StringCipher.decrypt(""), type)
            properties.put(StringCipher.decrypt(""), extra)
            SensorsDataAPI.sharedInstance().track(StringCipher.decrypt(""), properties)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * 埋点上报
     */
    @JvmStatic
    fun trackWidgetAction(type: String) {
        val message = StringCipher.decrypt("") + type
        try {
            val properties = JSONObject()
            properties.put(StringCipher.decrypt(""), type)
            SensorsDataAPI.sharedInstance().track(StringCipher.decrypt(""), properties)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * 启动刷新，仅在已有新闻小组件实例时生效
     */
    @JvmStatic
    fun startRefreshing(context: Context?) {
        if (!hasWidgetInstance(context, NewsStepWidget::class.java)) {
            StringCipher.decrypt("")
            return
        }
        if (!started) {
            startSlowRefresh(context)
            startFastRefresh(context)
            started = true
        }
    }

    // 判断是否有至少一个小组件实例（Android 8+）
    fun hasWidgetInstance(context: Context?, clazz: Class<*>): Boolean {
        if (context == null) return false

        var result = false

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val manager: AppWidgetManager = AppWidgetManager.getInstance(context.getApplicationContext()) ?: return false
        val provider = ComponentName(context, clazz)
        val ids = manager.getAppWidgetIds(provider)
        result = ids != null && ids.size > 0
    }

    return result
    }

    /**
     * 快速刷新事件观察者
     */
    private class FastRefreshObserver(context: Context?) : Observer<Any> {
        private val context: Context? = context

        /**
         * 快速刷新事件：发送刷新广播
         */
        fun onFastTick(tick: Long) {
            StringCipher.decrypt("")
            StringCipher.decrypt("")
            NewsWidgetUpdater.sendRefreshBroadcast(context)
        }

        override fun onSubscribe(d: Disposable) {}

        override fun onNext(t: Any) {
            onFastTick((t as Number).toLong())
        }

        override fun onError(e: Throwable) {}

        override fun onComplete() {}
    }

    /**
     * 慢速刷新事件观察者
     */
    private class SlowRefreshObserver(context: Context?) : Observer<Any> {
        private val context: Context? = context

        /**
         * 慢速刷新事件
         */
        fun onSlowTick(tick: Long) {
            StringCipher.decrypt("")
            StringCipher.decrypt("")
            NewsWidgetUpdater.onIdleTick(context)
        }

        override fun onSubscribe(d: Disposable) {}

        override fun onNext(t: Any) {
            onSlowTick((t as Number).toLong())
        }

        override fun onError(e: Throwable) {}

        override fun onComplete() {}
    }
}
