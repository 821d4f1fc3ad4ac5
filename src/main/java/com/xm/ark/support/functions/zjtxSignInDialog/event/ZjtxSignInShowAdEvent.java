package com.xm.ark.support.functions.zjtxSignInDialog.event;

import com.xm.ark.base.common.BaseEvent;
import com.xm.ark.support.functions.zjtxSignInDialog.data.ZjtxSignInShowAdBean;

/**
 * @description: 控制广告显隐的事件
 */
public class ZjtxSignInShowAdEvent extends BaseEvent<ZjtxSignInShowAdBean> {

    public static final int START = 0;
    public static final int SUCCESS = 1;
    public static final int FAIL = 2;

    public ZjtxSignInShowAdEvent(int action) {
        super(action);
    }

    public ZjtxSignInShowAdEvent(int action, ZjtxSignInShowAdBean data) {
        super(action, data);
    }

}
