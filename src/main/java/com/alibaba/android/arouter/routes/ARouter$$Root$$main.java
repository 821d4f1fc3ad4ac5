/*
 * Maps seven group names to group classes. For each navigation the router looks up the path's
 * first segment here, loads that group once, and then finds the route in the filled atlas.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$main implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("account", ARouter$$Group$$account.class);
    routes.put("launch", ARouter$$Group$$launch.class);
    routes.put("main", ARouter$$Group$$main.class);
    routes.put("permission", ARouter$$Group$$permission.class);
    routes.put("rain", ARouter$$Group$$rain.class);
    routes.put("shortcut", ARouter$$Group$$shortcut.class);
    // withdraw resolves to the group class that holds the detail, page and success activities.
    routes.put("withdraw", ARouter$$Group$$withdraw.class);
  }
}
