/*
 * Puts one provider route into the route table; the key names mallProviderService, but the class
 * it resolves to is AppLifecycleTracker, and its parameter map is null.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.obraren.step_obraren.application.AppLifecycleTracker;

import java.util.Map;

public class ARouter$$Group$$activity_manager implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/activity_manager/provider/mallProviderService", RouteMeta.build(RouteType.PROVIDER, AppLifecycleTracker.class, "/activity_manager/provider/mallproviderservice", "activity_manager", null, -1, -2147483648));
  }
}
