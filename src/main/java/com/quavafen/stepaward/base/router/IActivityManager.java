package com.quavafen.stepaward.base.router;

import com.alibaba.android.arouter.facade.template.IProvider;

import unnamed.ActivityTracker;

/**
 * 页面管理服务: 接收应用内页面的生命周期
 */
public interface IActivityManager extends IProvider, ActivityTracker.LifecycleCallback {
}
