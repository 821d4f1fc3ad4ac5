/*
 * Indexes WebFunctionService under its web-function interface name. The path here matches the key
 * in the toolwebview group file exactly, including case, so a lookup by type and one by path give
 * the same class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

import unnamed.WebFunctionService;

public class ARouter$$Providers$$toolwebview implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.obraren.tool.router.service.IToolWebFunctionService", RouteMeta.build(RouteType.PROVIDER, WebFunctionService.class, "/toolwebview/provider/webviewService", "toolwebview", null, -1, -2147483648));
  }
}
