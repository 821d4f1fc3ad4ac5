package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import unnamed.StatisticsService;

/**
 * Route group "toolstatistics", which holds one provider entry.
 */
public class ARouter$$Group$$toolstatistics implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The priority argument is -1 and the extra argument is Integer.MIN_VALUE, as in every entry
    // in these files. A null param map means the route declares no typed parameters.
    atlas.put("/toolstatistics/statistics", RouteMeta.build(RouteType.PROVIDER, StatisticsService.class, "/toolstatistics/statistics", "toolstatistics", null, -1, -2147483648));
  }
}
