package com.xm.ark.support.functions.zjtxSignInDialog.event;

import com.xm.ark.base.common.BaseEvent;
import com.xm.ark.support.functions.zjtxSignInDialog.data.ZjtxSignInDoubleBean;

/**
 * @description: 每日签到数据的事件
 */
public class ZjtxSignInDataEvent extends BaseEvent<ZjtxSignInDoubleBean> {

    public static final int START = 0;
    public static final int SUCCESS = 1;
    public static final int FAIL = 2;

    public ZjtxSignInDataEvent(int action) {
        super(action);
    }

    public ZjtxSignInDataEvent(int action, ZjtxSignInDoubleBean data) {
        super(action, data);
    }

}
