package com.quavafen.stepaward.business.web

import kotlin.Function0 as Provider

object WebCallbackManager {
    
    private var callback: Provider<Unit>? = null
    
    /**
     * 设置回调
     */
    fun setCallback(callback: Provider<Unit>) {
        this.callback = callback
    }
    
    /**
     * 清除回调
     */
    fun clearCallback() {
        this.callback = null
    }
    
    /**
     * 触发回调
     */
    fun invokeCallback() {
        callback?.invoke()
    }
}
