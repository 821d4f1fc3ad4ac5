/*
 * Registers one activity route whose key ends in CoinAwardDialog yet resolves to
 * PermissionAwardDialogActivity; its one extra, coin, has code 3, and the group prefix keeps the
 * key apart from the main and rain CoinAwardDialog keys.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.quavafen.stepaward.module.main.dialog.PermissionAwardDialogActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$permission implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/permission/Dialog/CoinAwardDialog", RouteMeta.build(RouteType.ACTIVITY, PermissionAwardDialogActivity.class, "/permission/dialog/coinawarddialog", "permission", new HashMap<String, Integer>() {{put("coin", 3); }}, -1, -2147483648));
  }
}
