/*
 * Maps group toolscreen to its group class, so the screen-service provider path resolves when it
 * is requested by path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$toolscreen implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("toolscreen", ARouter$$Group$$toolscreen.class);
  }
}
