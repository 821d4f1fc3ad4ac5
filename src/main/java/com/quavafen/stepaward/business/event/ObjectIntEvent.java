/*
 * BaseEvent2 subclass that exposes both parent constructors, so it can be built from a code alone
 * (null payload) or from a code plus payload.
 */
package com.quavafen.stepaward.business.event;

public class ObjectIntEvent extends BaseEvent2 {
    public ObjectIntEvent(int code) {
        super(code);
    }

    public ObjectIntEvent(int code, Object payload) {
        super(code, payload);
    }
}
