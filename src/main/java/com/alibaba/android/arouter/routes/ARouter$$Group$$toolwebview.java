/*
 * Registers one provider route in the toolwebview group, so a path request for the web-function
 * service resolves to WebFunctionService.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import unnamed.WebFunctionService;

public class ARouter$$Group$$toolwebview implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps mixed case while the stored path is lower case; path lookups match against
    // the key, so callers must use the key's casing.
    atlas.put("/toolwebview/provider/webviewService", RouteMeta.build(RouteType.PROVIDER, WebFunctionService.class, "/toolwebview/provider/webviewservice", "toolwebview", null, -1, -2147483648));
  }
}
