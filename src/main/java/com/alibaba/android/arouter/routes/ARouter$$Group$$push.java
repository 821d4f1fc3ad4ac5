/*
 * Registers PushDeviceProvider as the push group's only provider under
 * /push/provider/PushProviderService; as with the other providers, no parameter map is passed.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import unnamed.PushDeviceProvider;

public class ARouter$$Group$$push implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/push/provider/PushProviderService", RouteMeta.build(RouteType.PROVIDER, PushDeviceProvider.class, "/push/provider/pushproviderservice", "push", null, -1, -2147483648));
  }
}
