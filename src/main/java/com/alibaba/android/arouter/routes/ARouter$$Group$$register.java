/*
 * Adds this group's two activity routes to the map it is given, keyed by full path. Each entry is
 * tagged "register", the same string that ARouter$$Root$$app uses as the key for this class.
 */
package com.alibaba.android.arouter.routes;

import ai.solvovex.app.britetro.account.ui.register.Britetro_RegisterActivity;
import ai.solvovex.app.britetro.me.Britetro_UnregisterActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$register implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The extras map gives each accepted extra name a numeric type code, here 8 for both account
    // and verificationCode. Priority is -1 and the last argument is Integer.MIN_VALUE, the same
    // values used by every route in these files.
    atlas.put("/register/register", RouteMeta.build(RouteType.ACTIVITY, Britetro_RegisterActivity.class, "/register/register", "register", new HashMap<String, Integer>() {{put("account", 8); put("verificationCode", 8); }}, -1, -2147483648));
    // A null extras map declares that this route takes no extras.
    atlas.put("/register/unregister", RouteMeta.build(RouteType.ACTIVITY, Britetro_UnregisterActivity.class, "/register/unregister", "register", null, -1, -2147483648));
  }
}
