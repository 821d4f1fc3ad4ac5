package com.xm.ark.adcore.core;

public interface ResultCallback2<T> {
    void onResult(T t);
}
