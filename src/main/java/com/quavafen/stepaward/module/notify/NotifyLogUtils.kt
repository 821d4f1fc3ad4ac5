package com.quavafen.stepaward.module.notify

object NotifyLogUtils {
	
	@JvmStatic
	fun reportDecision(utils: NotifyLogUtils) {
		utils.checkLaunchState()
	}
	
	fun pause() {}
	
	private fun checkLaunchState() {
	}
	
	fun logCinemaState() {
	}
}
