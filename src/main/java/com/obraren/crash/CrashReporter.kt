/*
 * Builds a crash message from the configured product id and the text last passed to setCrashInfo,
 * then sends it as a DingTalk text message.
 */
package com.obraren.crash

import com.obraren.tool.bucket.ToolInitializer
import unnamed.DingTalkNotifier

object CrashReporter {

    private var crashInfo = ""
    private var productInfo = ""

    fun report(){

        val msg =  "产品号"+ ToolInitializer.getConfig().productId+"发生了崩溃：" +
                "崩溃信息如下：\n" +crashInfo

        DingTalkNotifier.sendTextMessage(msg, arrayOf(), false)
    }

    fun setCrashInfo(crashInfo: String) {
        this.crashInfo = crashInfo
    }

}
