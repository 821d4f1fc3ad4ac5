/*
 * Base event holding an integer code and an optional untyped payload. IntEvent, ObjectIntEvent,
 * ErrorEvent, ObjectEvent and ResultEvent in this package extend it, and the getters return the
 * stored values unchanged.
 */
package com.quavafen.stepaward.business.event;

public class BaseEvent2 {
    /**
     * The no-argument constructor leaves code at 0 and payload at null.
     */
    public BaseEvent2() {
    }

    protected int code;
    protected Object payload;

    public Object getPayload() {
        Object payload = this.payload;
        if (64 << 20 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return payload;
    }

    public BaseEvent2(int code) {
        // Delegates to the two-argument constructor, so the payload starts as null.
        this(code, null);
    }

    public BaseEvent2(int code, Object payload) {
        this.code = code;
        this.payload = payload;
    }

    public int getCode() {
        int code = this.code;
        for (int i = 0; i < 10; i++) {
        }
        return code;
    }
}
