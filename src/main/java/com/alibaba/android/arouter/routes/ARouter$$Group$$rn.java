/*
 * Adds the two "rn" group routes to the caller's map when the group is loaded. Each route names a
 * different activity class, and both declare their accepted extras with numeric type codes.
 */
package com.alibaba.android.arouter.routes;

import ai.solvovex.app.britetro.react.MultiReactActivity;
import ai.solvovex.app.britetro.react.ReactActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$rn implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The extras map is an anonymous HashMap subclass filled in its initializer. Only the
    // name-to-code pairs matter, not their insertion order.
    atlas.put("/rn/open", RouteMeta.build(RouteType.ACTIVITY, ReactActivity.class, "/rn/open", "rn", new HashMap<String, Integer>() {{put("useDebug", 0); put("jsProperties", 10); put("moduleName", 8); put("jsBundleFile", 8); }}, -1, -2147483648));
    // This route declares the same four extras as /rn/open plus a fifth, module, with code 8.
    // Keeping both maps in step avoids a mismatch between the two routes.
    atlas.put("/rn/open_multi", RouteMeta.build(RouteType.ACTIVITY, MultiReactActivity.class, "/rn/open_multi", "rn", new HashMap<String, Integer>() {{put("useDebug", 0); put("jsProperties", 10); put("module", 8); put("moduleName", 8); put("jsBundleFile", 8); }}, -1, -2147483648));
  }
}
