/*
 * Raw-typed BaseEvent, so data is an Object and getData needs a cast; the constructors accept
 * either a String or a UserInfoBean payload.
 */
package com.xm.ark.base.common.account;

import com.xm.ark.base.common.BaseEvent;

public class UserEvent extends BaseEvent {

    public UserEvent() {
        super();
    }

    public UserEvent(int what) {
        super(what);
    }

    public UserEvent(int what, String data) {
        super(what, data);
    }

    public UserEvent(int what, UserInfoBean data) {
        super(what, data);
    }
}
