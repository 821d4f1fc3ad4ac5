/*
 * Adds the rain group's two activity routes: a coin award dialog served by ShowAwardDialogActivity
 * and the /rain/packet screen for RedPacketRainActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.quavafen.stepaward.module.redpacket_rain.RedPacketRainActivity;
import com.quavafen.stepaward.module.redpacket_rain.ShowAwardDialogActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$rain implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Declares the same extras and codes as main's CoinAwardDialog, config 8 and isMergeCoin 0,
    // but points to a different class.
    atlas.put("/rain/Dialog/CoinAwardDialog", RouteMeta.build(RouteType.ACTIVITY, ShowAwardDialogActivity.class, "/rain/dialog/coinawarddialog", "rain", new HashMap<String, Integer>() {{put("config", 8); put("isMergeCoin", 0); }}, -1, -2147483648));
    // This key is already all lower case, so it equals the stored path.
    atlas.put("/rain/packet", RouteMeta.build(RouteType.ACTIVITY, RedPacketRainActivity.class, "/rain/packet", "rain", null, -1, -2147483648));
  }
}
