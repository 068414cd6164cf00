/*
 * Adds the two scan routes, each with its own extras map. Both are tagged "scan" to match their
 * key in the root table.
 */
package com.alibaba.android.arouter.routes;

import ai.solvovex.app.britetro.configuration.camera.Britetro_CameraScanActivity;
import ai.solvovex.app.britetro.scan.Britetro_ScanQrActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$scan implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Three extras share code 0 and houseId uses 8, so flags and the house id are declared with
    // different types.
    atlas.put("/scan/qr", RouteMeta.build(RouteType.ACTIVITY, Britetro_ScanQrActivity.class, "/scan/qr", "scan", new HashMap<String, Integer>() {{put("inviteMember", 0); put("houseId", 8); put("addDevice", 0); put("shareDevice", 0); }}, -1, -2147483648));
    // The map is keyed by full path, so "/scan/qr/ys" is a separate entry and does not collide
    // with "/scan/qr". It declares productKey with code 8 and templateId with code 3.
    atlas.put("/scan/qr/ys", RouteMeta.build(RouteType.ACTIVITY, Britetro_CameraScanActivity.class, "/scan/qr/ys", "scan", new HashMap<String, Integer>() {{put("productKey", 8); put("templateId", 3); }}, -1, -2147483648));
  }
}
