/*
 * Maps four group names to their group classes, including web, whose group file holds the
 * CommonWebViewPage route. Each key must equal the first path segment of that group's routes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$business implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("accountManager", ARouter$$Group$$accountManager.class);
    routes.put("business", ARouter$$Group$$business.class);
    routes.put("mine", ARouter$$Group$$mine.class);
    routes.put("web", ARouter$$Group$$web.class);
  }
}
