/*
 * Registers BusinessService as the business group's only provider; the Map key keeps its mixed
 * case, while RouteMeta gets the lower-cased path and the group name business.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import unnamed.BusinessService;

public class ARouter$$Group$$business implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/business/IModuleBusinessService", RouteMeta.build(RouteType.PROVIDER, BusinessService.class, "/business/imodulebusinessservice", "business", null, -1, -2147483648));
  }
}
