/*
 * Registers one provider route for AccountService; the Map key keeps the capital M of
 * accountManager, while the stored path and the group name are lower case.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import unnamed.AccountService;

public class ARouter$$Group$$accountManager implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/accountManager/IAccountService", RouteMeta.build(RouteType.PROVIDER, AccountService.class, "/accountmanager/iaccountservice", "accountmanager", null, -1, -2147483648));
  }
}
