/*
 * Indexes the account and business providers under their interface names for lookup by type. Each
 * RouteMeta also carries the path and group used when the same provider is requested by path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

import unnamed.AccountService;
import unnamed.BusinessService;

public class ARouter$$Providers$$business implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The group here is accountManager, taken from the path's first segment, not business. The
    // business root file maps both groups.
    providers.put("com.quavafen.stepaward.base.router.IAccountService", RouteMeta.build(RouteType.PROVIDER, AccountService.class, "/accountManager/IAccountService", "accountManager", null, -1, -2147483648));
    providers.put("com.quavafen.stepaward.base.router.IModuleBusinessService", RouteMeta.build(RouteType.PROVIDER, BusinessService.class, "/business/IModuleBusinessService", "business", null, -1, -2147483648));
  }
}
