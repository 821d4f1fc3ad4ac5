/*
 * Indexes LaunchModuleService under its launch-module interface name for lookup by type. The
 * toollaunch root file maps the group in its path, so it can also be reached by path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

import unnamed.LaunchModuleService;

public class ARouter$$Providers$$toollaunch implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.obraren.tool.router.service.ILaunchModuleService", RouteMeta.build(RouteType.PROVIDER, LaunchModuleService.class, "/toollaunch/provider/ToolLaunchService", "toollaunch", null, -1, -2147483648));
  }
}
