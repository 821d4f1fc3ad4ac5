package com.xm.ark.support.functions.zjtxSignInDialog.data;

import java.io.Serializable;

/**
 * @description: 签到弹窗广告显隐事件的数据（no file reads a field of it）
 */
public class ZjtxSignInShowAdBean implements Serializable {
}
