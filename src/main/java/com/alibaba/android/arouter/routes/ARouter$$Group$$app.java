/*
 * Registers AppModuleService as the only provider of the app group under /app/IModuleAppService,
 * storing the path in lower case with a null parameter map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import unnamed.AppModuleService;

public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/app/IModuleAppService", RouteMeta.build(RouteType.PROVIDER, AppModuleService.class, "/app/imoduleappservice", "app", null, -1, -2147483648));
  }
}
