/*
 * Registers EcpmService as the only provider of the toolecpm group at /toolecpm/ecpm, an
 * all-lower-case key identical to the path stored in RouteMeta.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import unnamed.EcpmService;

public class ARouter$$Group$$toolecpm implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/toolecpm/ecpm", RouteMeta.build(RouteType.PROVIDER, EcpmService.class, "/toolecpm/ecpm", "toolecpm", null, -1, -2147483648));
  }
}
