/*
 * Indexes the shortcut and main-module providers by interface name, so callers can fetch either by
 * type alone.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.quavafen.stepaward.router.MainService;
import com.quavafen.stepaward.router.ShortCutServiceProvider;

import java.util.Map;

public class ARouter$$Providers$$main implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // Its path lies in group shortcut, which the main root file maps alongside main, so the same
    // class can also be reached by path.
    providers.put("com.quavafen.stepaward.base.router.IModuleShortCutService", RouteMeta.build(RouteType.PROVIDER, ShortCutServiceProvider.class, "/shortcut/ShortCutService", "shortcut", null, -1, -2147483648));
    providers.put("com.quavafen.stepaward.base.router.IModuleMainService", RouteMeta.build(RouteType.PROVIDER, MainService.class, "/main/IModuleMainService", "main", null, -1, -2147483648));
  }
}
