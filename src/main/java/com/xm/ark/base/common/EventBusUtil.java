package com.xm.ark.base.common;

import org.greenrobot.eventbus.oO00oooo;

/**
 * Static helpers that route through one shared event bus instance, so register and unregister must
 * pair on the same subscriber.
 */
public class EventBusUtil {
    /**
     * Posts a MessageEvent with the given type and null data.
     */
    public static void setEvent(int type){
        oO00oooo.oO00oooo().oOoOo0O0(new MessageEvent(type));
    }


    public static void register(Object subscriber) {
        oO00oooo.oO00oooo().oOOOo0Oo(subscriber);
    }


    public static void unregister(Object subscriber) {
        oO00oooo.oO00oooo().o0oOo0O(subscriber);
    }
}
