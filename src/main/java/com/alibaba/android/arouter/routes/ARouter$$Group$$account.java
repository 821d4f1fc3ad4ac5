/*
 * Adds the account group's two activity routes to the route table passed in, each keyed by its
 * mixed-case path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.quavafen.stepaward.module.login.LoginActivity;
import com.quavafen.stepaward.module.login.SelectDeviceActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$account implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Type codes are set per route: style is 3 here, while RedPacketDialog in the main group
    // declares style as 8.
    atlas.put("/account/login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/account/login", "account", new HashMap<String, Integer>() {{put("delay", 4); put("style", 3); }}, -1, -2147483648));
    // The key keeps the capital D of selectDevices, but the stored path is all lower case, and the
    // route declares one extra, selectDeviceBean.
    atlas.put("/account/selectDevices", RouteMeta.build(RouteType.ACTIVITY, SelectDeviceActivity.class, "/account/selectdevices", "account", new HashMap<String, Integer>() {{put("selectDeviceBean", 9); }}, -1, -2147483648));
  }
}
