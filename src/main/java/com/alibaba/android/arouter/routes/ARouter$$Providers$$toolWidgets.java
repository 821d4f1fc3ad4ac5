/*
 * Indexes ModuleWidgetService under the widget-service interface name. Its path and group match
 * the entry in the widget group file, so a lookup by type and one by path both give the same
 * class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.zensaza.toolwidgets.router.ModuleWidgetService;

import java.util.Map;

public class ARouter$$Providers$$toolWidgets implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.quavafen.stepaward.base.router.IModuleWidgetService", RouteMeta.build(RouteType.PROVIDER, ModuleWidgetService.class, "/widget/IModuleWidgetService", "widget", null, -1, -2147483648));
  }
}
