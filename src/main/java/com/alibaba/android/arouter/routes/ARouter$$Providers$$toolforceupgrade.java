/*
 * Indexes ForceUpgradeService under its interface name for lookup by type. The toolforceupgrade
 * root file maps the group named in its path, so it can be reached by path as well.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

import unnamed.ForceUpgradeService;

public class ARouter$$Providers$$toolforceupgrade implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.obraren.tool.router.service.IForceUpgradeService", RouteMeta.build(RouteType.PROVIDER, ForceUpgradeService.class, "/toolforceupgrade/provider/hyForceUpgradeService", "toolforceupgrade", null, -1, -2147483648));
  }
}
