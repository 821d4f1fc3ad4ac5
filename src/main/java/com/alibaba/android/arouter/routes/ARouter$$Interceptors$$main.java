/*
 * Adds two interceptor classes to the router's interceptor index, keyed by priority number.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;

import java.util.Map;

import unnamed.MainInterceptorHigh;
import unnamed.MainInterceptorLow;

public class ARouter$$Interceptors$$main implements IInterceptorGroup {
  @Override
  public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
    // ARouter keeps interceptors sorted by priority key, so 10 runs before 11. A second
    // interceptor using either number in another group would clash with these.
    interceptors.put(10, MainInterceptorHigh.class);
    interceptors.put(11, MainInterceptorLow.class);
  }
}
