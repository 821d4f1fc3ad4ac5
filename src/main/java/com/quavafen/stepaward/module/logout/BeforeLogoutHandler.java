package com.quavafen.stepaward.module.logout;

/**
 * 退出登录前的处理页, 以类交给广告 SDK 的启动参数 (SDK 只保存它)
 */
public class BeforeLogoutHandler {
}
