/*
 * Fills the withdraw group with three activity routes. The main root maps the group name withdraw
 * to this class, so the router runs this method the first time a /withdraw path is requested.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.quavafen.stepaward.module.withdraw.WithdrawActivity;
import com.quavafen.stepaward.module.withdraw.WithdrawDetailActivity;
import com.quavafen.stepaward.module.withdraw.WithdrawSuccessActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$withdraw implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The detail and page routes pass null params, so they declare no typed extras.
    atlas.put("/withdraw/detail", RouteMeta.build(RouteType.ACTIVITY, WithdrawDetailActivity.class, "/withdraw/detail", "withdraw", null, -1, -2147483648));
    atlas.put("/withdraw/page", RouteMeta.build(RouteType.ACTIVITY, WithdrawActivity.class, "/withdraw/page", "withdraw", null, -1, -2147483648));
    // Only the success route declares typed extras. amount and orderNo are String (code 8) and
    // time is long (code 4), so URI query values for these keys are converted to those types.
    atlas.put("/withdraw/success", RouteMeta.build(RouteType.ACTIVITY, WithdrawSuccessActivity.class, "/withdraw/success", "withdraw", new java.util.HashMap<String, Integer>(){{put("amount", 8); put("orderNo", 8); put("time", 4); }}, -1, -2147483648));
  }
}
