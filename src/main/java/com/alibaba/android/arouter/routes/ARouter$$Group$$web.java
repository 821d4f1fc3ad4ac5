/*
 * Registers the web group's single activity route, pointing it at CommonWebViewActivity and
 * listing the extras that route accepts by name and type.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.xm.ark.adcore.web.CommonWebViewActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$web implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The codes are ARouter TypeKind ordinals. 8 is String, for entry, injectJS, html and title,
    // and 0 is boolean, for isFullScreen and withHead. ARouter uses them to turn URI query values
    // into typed extras.
    atlas.put("/web/CommonWebViewPage", RouteMeta.build(RouteType.ACTIVITY, CommonWebViewActivity.class, "/web/commonwebviewpage", "web", new java.util.HashMap<String, Integer>(){{put("entry", 8); put("injectJS", 8); put("html", 8); put("isFullScreen", 0); put("title", 8); put("withHead", 0); }}, -1, -2147483648));
  }
}
