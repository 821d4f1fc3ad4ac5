/*
 * Maps the group names activity_manager and app to their group classes. The router loads a group
 * class only when a path in that group is first used.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("activity_manager", ARouter$$Group$$activity_manager.class);
    routes.put("app", ARouter$$Group$$app.class);
  }
}
