/*
 * Registers the widget group's one route, a provider backed by ModuleWidgetService; the
 * toolWidgets provider file indexes the same class and path by interface name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zensaza.toolwidgets.router.ModuleWidgetService;

import java.util.Map;

public class ARouter$$Group$$widget implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/widget/IModuleWidgetService", RouteMeta.build(RouteType.PROVIDER, ModuleWidgetService.class, "/widget/imodulewidgetservice", "widget", null, -1, -2147483648));
  }
}
