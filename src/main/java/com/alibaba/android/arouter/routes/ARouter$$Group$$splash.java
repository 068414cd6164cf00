/*
 * Adds the splash group's one route, /splash/guide, to the given map.
 */
package com.alibaba.android.arouter.routes;

import ai.solvovex.app.britetro.main.Britetro_GuideActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$splash implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group string "splash" passed here must equal the root-table key, or the lookup by group
    // would miss it.
    atlas.put("/splash/guide", RouteMeta.build(RouteType.ACTIVITY, Britetro_GuideActivity.class, "/splash/guide", "splash", null, -1, -2147483648));
  }
}
