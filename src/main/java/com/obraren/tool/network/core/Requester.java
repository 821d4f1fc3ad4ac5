package com.obraren.tool.network.core;

import com.obraren.tool.network.response.IResponse;

import unnamed.Handle;
import unnamed.RequestConfig;

/*
 * 请求器
 * 负责具体的请求动作:建立请求,解析响应.
 * 持有请求结果进行回调.
 */

public interface Requester extends Handle {

    <T> Handle execute(RequestConfig config, IResponse<T> response);
}
