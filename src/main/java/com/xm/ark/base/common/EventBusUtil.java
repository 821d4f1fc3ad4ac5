/*
 * Static wrappers over the default greenrobot EventBus; setEvent posts a MessageEvent that carries
 * only a type code, so subscribers receive null data.
 */
package com.xm.ark.base.common;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtil {
    public static void setEvent(int type){
        EventBus.getDefault().post(new MessageEvent(type));
    }


    public static void register(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }


    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }
}
