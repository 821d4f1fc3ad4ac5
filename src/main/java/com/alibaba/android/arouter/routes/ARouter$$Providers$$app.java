/*
 * Indexes two providers by fully qualified interface name, so a lookup by interface type finds the
 * route and its implementing class without a path. Map.put replaces any earlier entry under the
 * same name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.obraren.step_obraren.application.AppLifecycleTracker;

import java.util.Map;

import unnamed.AppModuleService;

public class ARouter$$Providers$$app implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.quavafen.stepaward.base.router.IModuleAppService", RouteMeta.build(RouteType.PROVIDER, AppModuleService.class, "/app/IModuleAppService", "app", null, -1, -2147483648));
    // This route sits in group activity_manager, not app. The app root file maps both group names,
    // so the provider can also be reached by path.
    providers.put("com.quavafen.stepaward.base.router.IActivityManager", RouteMeta.build(RouteType.PROVIDER, AppLifecycleTracker.class, "/activity_manager/provider/mallProviderService", "activity_manager", null, -1, -2147483648));
  }
}
