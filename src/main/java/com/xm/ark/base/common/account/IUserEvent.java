/*
 * Event codes for fetching user info and for coin changes, in hex blocks: 0x1 to 0x4 cover fetch
 * and coin update, 0x0B to 0x0D add coin, and 0x15 to 0x17 subtract coin, each block ordered
 * start, success, fail.
 */
package com.xm.ark.base.common.account;

public interface IUserEvent {
    int EVENT_GET_USER_INFO_FROM_NET_START = 0x1;
    int EVENT_GET_USER_INFO_FROM_NET_SUCCESS = 0x2;
    int EVENT_GET_USER_INFO_FROM_NET_FAIL = 0x3;
    /**
     * 用户金币变化
     */
    int EVENT_COIN_UPDATE = 0x4;

    /**
     * 用户加金币开始
     */
    int EVENT_ADD_COIN_START = 0x0B;

    /**
     * 用户加金币成功
     */
    int EVENT_ADD_COIN_SUCCESS = 0x0C;

    /**
     * 用户加金币失败,这时候需要检查本地额度是否和服务端额度一致
     */
    int EVENT_ADD_COIN_FAIL = 0x0D;

    /**
     * 用户减金币开始
     */
    int EVENT_SUBTRACT_COIN_START = 0x15;

    /**
     * 用户减金币成功
     */
    int EVENT_SUBTRACT_COIN_SUCCESS = 0x16;

    /**
     * 用户减金币失败,这时候需要检查本地额度是否和服务端额度一致
     */
    int EVENT_SUBTRACT_COIN_FAIL = 0x17;
}
