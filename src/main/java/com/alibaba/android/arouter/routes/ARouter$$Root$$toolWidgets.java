/*
 * Maps group widget to the group class that registers the /widget/IModuleWidgetService provider
 * route.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$toolWidgets implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("widget", ARouter$$Group$$widget.class);
  }
}
