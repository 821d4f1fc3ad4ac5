/*
 * Adds both launch activities to the route table, with no declared extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.quavafen.stepaward.module.lauch.LaunchActivity;
import com.quavafen.stepaward.module.lauch.LaunchAdActivity;

import java.util.Map;

public class ARouter$$Group$$launch implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Both entries share the group launch; because put replaces an existing key, calling loadInto
    // twice on the same table still leaves two entries, not four.
    atlas.put("/launch/LaunchActivity", RouteMeta.build(RouteType.ACTIVITY, LaunchActivity.class, "/launch/launchactivity", "launch", null, -1, -2147483648));
    atlas.put("/launch/LaunchAdActivity", RouteMeta.build(RouteType.ACTIVITY, LaunchAdActivity.class, "/launch/launchadactivity", "launch", null, -1, -2147483648));
  }
}
