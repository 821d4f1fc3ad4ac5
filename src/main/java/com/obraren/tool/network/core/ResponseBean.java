/*
 * Response wrapper whose data field holds the payload of type T.
 */
package com.obraren.tool.network.core;

/**
 * 服务端响应,data 为业务数据
 */
public class ResponseBean<T> {
    public T data;
}
