/*
 * Registers ModuleStepService, from a separate package, as the step group's only provider, keyed
 * /step/IModuleStepService, with the lower-cased path and a null parameter map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.youbale.stepcounter.router.ModuleStepService;

import java.util.Map;

public class ARouter$$Group$$step implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/step/IModuleStepService", RouteMeta.build(RouteType.PROVIDER, ModuleStepService.class, "/step/imodulestepservice", "step", null, -1, -2147483648));
  }
}
