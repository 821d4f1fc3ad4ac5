/*
 * BaseEvent2 subclass built from a code alone, so the payload is null.
 */
package com.quavafen.stepaward.business.event;

public class IntEvent extends BaseEvent2 {
    public IntEvent(int code) {
        super(code);
    }
}
