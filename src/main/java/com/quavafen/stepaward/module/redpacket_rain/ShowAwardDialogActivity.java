package com.quavafen.stepaward.module.redpacket_rain;

import com.quavafen.stepaward.module.dialog.coinAward.CoinAwardDialogActivity;

/**
 * 红包雨的金币奖励弹窗: 与金币奖励弹窗相同 (同样的路由参数 config, isMergeCoin)
 */
public class ShowAwardDialogActivity extends CoinAwardDialogActivity {
}
