/*
 * Indexes ModuleStepService under its step-service interface name for lookup by type. Its path
 * sits in group step, which the stepcounter root file maps, so it can be reached by path too.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.youbale.stepcounter.router.ModuleStepService;

import java.util.Map;

public class ARouter$$Providers$$stepcounter implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.quavafen.stepaward.base.router.IModuleStepService", RouteMeta.build(RouteType.PROVIDER, ModuleStepService.class, "/step/IModuleStepService", "step", null, -1, -2147483648));
  }
}
