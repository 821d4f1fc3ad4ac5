/*
 * Registers ToolScreenService as a provider keyed /toolscreen/provider/ToolScreenService, passing
 * the group toolscreen, the lower-cased path, no parameter map, priority -1 and Integer.MIN_VALUE
 * as the last argument.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import unnamed.ToolScreenService;

public class ARouter$$Group$$toolscreen implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/toolscreen/provider/ToolScreenService", RouteMeta.build(RouteType.PROVIDER, ToolScreenService.class, "/toolscreen/provider/toolscreenservice", "toolscreen", null, -1, -2147483648));
  }
}
