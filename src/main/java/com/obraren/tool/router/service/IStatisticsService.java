/*
 * ARouter provider with a single init call that receives the Application object.
 */
package com.obraren.tool.router.service;

import android.app.Application;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 统计服务, 工具层启动后初始化埋点
 */
public interface IStatisticsService extends IProvider {

    void init(Application application);
}
