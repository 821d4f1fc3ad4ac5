/*
 * Request callback: parsed data on success, or a code and message on failure.
 */
package com.obraren.tool.network.response;

/**
 * 请求结果回调
 */
public interface IResponse<T> {

    void onSuccess(T data);

    void onFailure(String code, String msg);
}
