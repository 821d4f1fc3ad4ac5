/*
 * Event whose payload is a String; every constructor passes its arguments straight to BaseEvent,
 * and 0 is the only message id defined here.
 */
package com.xm.ark.base.common;

public class MessageEvent extends BaseEvent<String> {
    /**
     * 系统本身数据处理类 只能MESSAGE_ID_OPEN_SIGN_IN_DIALOG
     */
    public static final int MESSAGE_ID_OPEN_SIGN_IN_DIALOG = 0;

    public MessageEvent() {
    }

    public MessageEvent(int type) {
        super(type);
    }

    public MessageEvent(int type, String data) {
        super(type, data);
    }
}
