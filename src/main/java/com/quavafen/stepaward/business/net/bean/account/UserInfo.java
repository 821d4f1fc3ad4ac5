package com.quavafen.stepaward.business.net.bean.account;

/**
 * 用户信息 (新人奖励弹窗取得后开始倒计时; 不读其中的字段)
 */
public class UserInfo {
}
