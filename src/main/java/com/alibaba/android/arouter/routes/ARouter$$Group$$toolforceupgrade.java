/*
 * Registers ForceUpgradeService as a provider under a three-segment key; the group passed is
 * toolforceupgrade, the key's first segment, and the whole path is stored lower-cased.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import unnamed.ForceUpgradeService;

public class ARouter$$Group$$toolforceupgrade implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/toolforceupgrade/provider/hyForceUpgradeService", RouteMeta.build(RouteType.PROVIDER, ForceUpgradeService.class, "/toolforceupgrade/provider/hyforceupgradeservice", "toolforceupgrade", null, -1, -2147483648));
  }
}
