/*
 * Registers ShortCutServiceProvider as a provider under /shortcut/ShortCutService; its stored path
 * is lower-cased to /shortcut/shortcutservice, its group is shortcut, and its parameter map is
 * null.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.quavafen.stepaward.router.ShortCutServiceProvider;

import java.util.Map;

public class ARouter$$Group$$shortcut implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/shortcut/ShortCutService", RouteMeta.build(RouteType.PROVIDER, ShortCutServiceProvider.class, "/shortcut/shortcutservice", "shortcut", null, -1, -2147483648));
  }
}
