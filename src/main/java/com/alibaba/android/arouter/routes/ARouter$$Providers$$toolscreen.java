/*
 * Indexes ToolScreenService under its screen-service interface name for lookup by type. The
 * toolscreen root file maps the group in its path, so it can also be reached by path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

import unnamed.ToolScreenService;

public class ARouter$$Providers$$toolscreen implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.obraren.tool.router.service.IToolScreenService", RouteMeta.build(RouteType.PROVIDER, ToolScreenService.class, "/toolscreen/provider/ToolScreenService", "toolscreen", null, -1, -2147483648));
  }
}
