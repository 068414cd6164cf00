package cloudserver;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in cloud, weather part: /api/oem_app/weather answers the current conditions at the asked
 * coordinates in ArgWeatherInfo's shape ({now: {temp, icon, text, ...}}). There is no weather
 * service behind it: the temperature follows the latitude (warm at the equator, cold at the
 * poles) and the sky is clear.
 */
public class WeatherRoutes {
    WeatherRoutes(CloudServer cloud) {
        cloud.route("/api/oem_app/weather", false, call -> {
            double lng = Double.parseDouble(call.require("lng"));
            double lat = Double.parseDouble(call.require("lat"));
            if (Math.abs(lat) > 90 || Math.abs(lng) > 180) {
                throw new CloudServer.CloudError(CloudServer.CODE_DATA_ERROR, "bad location");
            }
            Map<String, Object> now = new HashMap<>();
            now.put("temp", String.valueOf(Math.round(30 - Math.abs(lat) * 0.6)));
            now.put("icon", "100");
            now.put("text", "Sunny");
            Map<String, Object> info = new HashMap<>();
            info.put("city", call.param("city"));
            info.put("now", now);
            return info;
        });
    }
}
