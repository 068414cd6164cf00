/*
 * Adds the room group's single route, /room/create, to the given map under its full path.
 */
package com.alibaba.android.arouter.routes;

import ai.solvovex.app.britetro.room.Britetro_NewRoomActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$room implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Passing null declares that no extras are accepted, unlike the routes that carry a map.
    atlas.put("/room/create", RouteMeta.build(RouteType.ACTIVITY, Britetro_NewRoomActivity.class, "/room/create", "room", null, -1, -2147483648));
  }
}
