/*
 * Clears CommonParams' cache before posting the logout event, so subscribers see the cache already
 * cleared. The from and context arguments are not used.
 */
package com.quavafen.stepaward.business.utils;

import android.content.Context;

import com.obraren.tool.network.CommonParams;
import com.quavafen.stepaward.business.event.ObjectIntEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 账号: 退出登录清除缓存的 token, 并发出退出事件 (code 4)
 */
public class AccountUtils {

    public static void logout(String from, Context context) {
        CommonParams.clearCache("");
        EventBus.getDefault().post(new ObjectIntEvent(4));
    }
}
