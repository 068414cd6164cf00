/*
 * Adds the timer group's two routes to the caller's map. Only the list route declares extras.
 */
package com.alibaba.android.arouter.routes;

import ai.solvovex.app.britetro.scene.timer.Britetro_TimerActivity;
import ai.solvovex.app.britetro.scene.timer.Britetro_TimerListActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$timer implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The extras map is null, so /timer/index declares no extras.
    atlas.put("/timer/index", RouteMeta.build(RouteType.ACTIVITY, Britetro_TimerActivity.class, "/timer/index", "timer", null, -1, -2147483648));
    // switchLen uses code 3, while switchKey and deviceId use 8. Changing a field's type means
    // changing its code here to match.
    atlas.put("/timer/list", RouteMeta.build(RouteType.ACTIVITY, Britetro_TimerListActivity.class, "/timer/list", "timer", new HashMap<String, Integer>() {{put("switchKey", 8); put("switchLen", 3); put("deviceId", 8); }}, -1, -2147483648));
  }
}
