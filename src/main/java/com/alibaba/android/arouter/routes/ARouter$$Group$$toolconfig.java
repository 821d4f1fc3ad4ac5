/*
 * Registers ToolConfigService as a provider at /toolconfig/config, a key already in lower case, so
 * the Map key and the stored path are the same string.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import unnamed.ToolConfigService;

public class ARouter$$Group$$toolconfig implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/toolconfig/config", RouteMeta.build(RouteType.PROVIDER, ToolConfigService.class, "/toolconfig/config", "toolconfig", null, -1, -2147483648));
  }
}
