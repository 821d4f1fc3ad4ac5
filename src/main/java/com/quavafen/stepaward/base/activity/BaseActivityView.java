package com.quavafen.stepaward.base.activity;

/**
 * 页面回调接口的共同父接口
 */
public interface BaseActivityView {
}
