package com.quavafen.stepaward.module.notify

import android.content.Context
import com.blankj.utilcode.util.NotificationUtils
import com.blankj.utilcode.util.TimeUtils
import com.quavafen.stepaward.business.net.bean.NotificationTime
import com.obraren.step_obraren.StringCipher
import com.obraren.tool.network.CommonParams
import com.obraren.tool.network.Network
import com.obraren.tool.network.response.IResponse
import com.obraren.tool.utils.SpUtils
import unnamed.AppPrefs

/**
 * 通知调度管理器
 * 负责：
 * - 决定当前是否允许补发通知
 * - 每日补发次数统计
 * - 补发间隔控制
 * - 动态拉取每日次数与最新间隔
 */
object NotifyTimeManager {
	
	/**
	 * 当前是否允许发送通知（缓存开关或通知权限任一满足即可）
	 */
	fun canNotify(context: Context): Boolean {
		// 权限
		val hasPermission = AppPrefs.getCachedEnabled() || NotificationUtils.areNotificationsEnabled()
		StringCipher.decrypt("")
		val decision =
			StringCipher.decrypt("") + AppPrefs.getCachedEnabled() +
					StringCipher.decrypt("") + NotificationUtils.areNotificationsEnabled() + " "
		
		// 最终结果
		val pass = hasPermission
		return pass
	}
	
	/**
	 * 拉取最新每日代次数和补发间隔（网络），仅在本地尚未保存时拉取
	 */
	fun fetchNotificationTime() {
		val lastUpdateTime = SpUtils.getLong(
			StringCipher.decrypt("")
		)
		
		if (lastUpdateTime == 0L) {
			StringCipher.decrypt("")
			StringCipher.decrypt("")
			
			val timeUrl = CommonParams.build(
				StringCipher.decrypt("")
			)
			
			Network.post(timeUrl)
				.execute(NotificationTimeCallback())
		} else {
			StringCipher.decrypt("")
			StringCipher.decrypt("")
		}
	}
	
	/**
	 * 网络回调：保存通知时间配置
	 */
	private class NotificationTimeCallback : IResponse<NotificationTime> {
		
		override fun onSuccess(data: NotificationTime?) {
			saveNotificationTime(data)
		}
		
		override fun onFailure(code: String?, msg: String?) {
		
		}
		
		private fun saveNotificationTime(ntime: NotificationTime?) {
			if (ntime == null) return
			
			val timestamp = ntime.timestamp
			StringCipher.decrypt("")
			val timestampInfo = StringCipher.decrypt("") + timestamp
			
			val dayTimes = ntime.dayTimes
			StringCipher.decrypt("")
			val dayTimesInfo = StringCipher.decrypt("") + dayTimes
			
			// 更新时间戳
			SpUtils.putLong(
				StringCipher.decrypt(""),
				timestamp.toLong()
			)
			
			// 更新每日通知代次数
			SpUtils.putInt(
				StringCipher.decrypt(""),
				dayTimes
			)
		}
	}
	
	/**
	 * 是否在通知间隔内（防频繁）
	 */
	val isRecentlyNotified: Boolean
		get() {
			val now = TimeUtils.getNowMills()
			val last = SpUtils.getLong(StringCipher.decrypt(""))
			val interval = now - last
			
			// 未记录时代表可以通知
			val isRecent = interval < notifyIntervalMillis && (last != 0L)
			
			StringCipher.decrypt("")
			val info =
				StringCipher.decrypt("") + now +
						StringCipher.decrypt("") + last +
						StringCipher.decrypt("") + interval +
						StringCipher.decrypt("") + notifyIntervalMillis + " " + isRecent +
						StringCipher.decrypt("") + last
			
			
			return isRecent
		}
	
	/**
	 * 保存最后一次通知时间
	 */
	fun saveLastNotifyTime() {
		StringCipher.decrypt("")
		StringCipher.decrypt("")
		
		val savedTime = TimeUtils.getNowMills()
		
		// 记录通知时间
		SpUtils.putLong(
			StringCipher.decrypt(""),
			savedTime
		)
	}
	
	/**
	 * 补发间隔
	 */
	val notifyIntervalMillis: Long
		get() {
			val intervalMs = SpUtils.getLong(
				StringCipher.decrypt(""),
				30 * 60 * 1000L // 默认30分钟
			)
			return intervalMs
		}
	
	/**
	 * 判断当日是否已达上限
	 */
	fun isDailyQuotaExceeded(): Boolean {
		val todayCount = SpUtils.getInt(
			StringCipher.decrypt("")
		)
		val maxDailyCount = SpUtils.getInt(
			StringCipher.decrypt(""),
			12 // 默认最多补发12次
		)
		
		// 当前日期
		val today = TimeUtils.getNowString(TimeUtils.getSafeDateFormat(StringCipher.decrypt("")))
		
		// 上次记录的日期
		val lastRecordDay = SpUtils.getString(
			StringCipher.decrypt("")
		)
		
		val hasQuota: Boolean
		
		if (today == lastRecordDay) {
			// 同一天 → 判断次数
			StringCipher.decrypt("")
			val info =
				StringCipher.decrypt("") + todayCount +
						StringCipher.decrypt("") + maxDailyCount
			
			hasQuota = todayCount >= maxDailyCount
		} else {
			// 新的一天 → 允许通知
			StringCipher.decrypt("")
			val info =
				StringCipher.decrypt("") +
						lastRecordDay + StringCipher.decrypt("") +
						today + StringCipher.decrypt("")
			
			hasQuota = false
		}
		
		
		return hasQuota
	}
	
	/**
	 * 更新每日补发次数
	 */
	fun updateDailyCount() {
		val currentCount: Int
		
		val today = TimeUtils.getNowString(TimeUtils.getSafeDateFormat(StringCipher.decrypt("")))
		
		// 判断是否同一天
		if (today == SpUtils.getString(
				StringCipher.decrypt("")
			)
		) {
			// 同一天，次数加1
			currentCount = SpUtils.getInt(
				StringCipher.decrypt("")
			) + 1
		} else {
			// 新的一天，重置为1
			currentCount = 1
			
			// 保存日期
			SpUtils.putString(
				StringCipher.decrypt(""),
				today
			)
		}
		
		StringCipher.decrypt("")
		val countInfo = StringCipher.decrypt("") + currentCount
		
		// 保存次数
		SpUtils.putInt(
			StringCipher.decrypt(""),
			currentCount
		)
	}
	
	/**
	 * 更详细的通知权限判断
	 */
	fun canNotifyWithExtraCheck(context: Context): Boolean {
		val allowed = AppPrefs.getCachedEnabled() || AppPrefs.getMainEnabled()
				|| NotificationUtils.areNotificationsEnabled()
		
		StringCipher.decrypt("")
		val decision =
			StringCipher.decrypt("") + AppPrefs.getCachedEnabled() +
					StringCipher.decrypt("") + AppPrefs.getMainEnabled() +
					StringCipher.decrypt("") + NotificationUtils.areNotificationsEnabled() + " "
		
		return allowed
	}
}
