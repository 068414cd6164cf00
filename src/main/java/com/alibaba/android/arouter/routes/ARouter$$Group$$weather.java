/*
 * Adds the weather group's single detail route, together with its six declared extras.
 */
package com.alibaba.android.arouter.routes;

import ai.solvovex.app.britetro.weather.Britetro_WeatherDetailActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$weather implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // lat and lng share code 7, while province, city, weatherCode and district use 8. The two
    // kinds of value are therefore declared with different types.
    atlas.put("/weather/detail", RouteMeta.build(RouteType.ACTIVITY, Britetro_WeatherDetailActivity.class, "/weather/detail", "weather", new HashMap<String, Integer>() {{put("lng", 7); put("province", 8); put("city", 8); put("weatherCode", 8); put("district", 8); put("lat", 7); }}, -1, -2147483648));
  }
}
