/*
 * Maps each route group name to its group class. The library can then find the class for a path's
 * group and call its loadInto only when a path in that group is first requested. Only Class
 * objects are stored here, so no group is instantiated by this method.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Each key must equal the group string inside the matching class's entries. For example,
    // "weather" maps to ARouter$$Group$$weather, whose /weather/detail entry is tagged "weather".
    routes.put("account", ARouter$$Group$$account.class);
    routes.put("authorize", ARouter$$Group$$authorize.class);
    routes.put("center", ARouter$$Group$$center.class);
    routes.put("configuration", ARouter$$Group$$configuration.class);
    routes.put("device", ARouter$$Group$$device.class);
    routes.put("devices", ARouter$$Group$$devices.class);
    routes.put("family", ARouter$$Group$$family.class);
    routes.put("hybrid", ARouter$$Group$$hybrid.class);
    routes.put("message", ARouter$$Group$$message.class);
    routes.put("music", ARouter$$Group$$music.class);
    routes.put("register", ARouter$$Group$$register.class);
    routes.put("rn", ARouter$$Group$$rn.class);
    routes.put("room", ARouter$$Group$$room.class);
    routes.put("scan", ARouter$$Group$$scan.class);
    routes.put("splash", ARouter$$Group$$splash.class);
    routes.put("timer", ARouter$$Group$$timer.class);
    // Because routes is a Map, a repeated key would replace the earlier class. The seventeen keys
    // here are all distinct.
    routes.put("weather", ARouter$$Group$$weather.class);
  }
}
