/*
 * ARouter provider that supplies the data and test data URLs, the channel, the product id, the
 * test and online hosts, the vendor push keys and the network mode number.
 */
package com.obraren.tool.router.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 工具层配置: 埋点地址、渠道、产品号与服务器环境
 */
public interface IToolConfigService extends IProvider {

    String getDataUrl();

    String getTestDataUrl();

    String getChannel();

    String getPrdId();

    /**
     * 0 为测试服, 1 为线上
     */
    int getNetMode();

    String getTestHost();

    String getOnlineHost();

    /**
     * 厂商推送的应用标识
     */
    String getMeizuAppId();

    String getMeizuAppKey();

    String getOppoAppKey();

    String getOppoAppSecret();
}
