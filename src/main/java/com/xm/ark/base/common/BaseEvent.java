/*
 * Generic event that pairs an integer code in what with an optional payload of type T in data; the
 * one-argument constructor delegates to the two-argument one with a null payload, so data is null
 * unless set later.
 */
package com.xm.ark.base.common;

public class BaseEvent<T> {

    protected int what;

    protected T data;

    public BaseEvent() {
    }

    public T getData() {
        return data;
    }

    public int getWhat() {
        return what;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setWhat(int what) {
        this.what = what;
    }

    public BaseEvent(int what) {
        this(what, null);
    }

    public BaseEvent(int what, T data) {
        this.what = what;
        this.data = data;
    }

}
