package cloudserver;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in cloud, weather part: /api/oem_app/weather answers the current conditions at the asked
 * coordinates in ArgWeatherInfo's shape ({now: {temp, feelsLike, icon, text, windDir, windScale,
 * humidity, precip, pressure, vis}}). There is no weather service behind it: the temperature follows
 * the latitude (warm at the equator, cold at the poles) and feels two degrees colder in the wind,
 * the air is drier, windier, thinner and hazier away from the equator, the wind blows from the
 * compass point the longitude names, and the sky is clear (no precipitation).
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
            long temp = Math.round(30 - Math.abs(lat) * 0.6);
            now.put("temp", String.valueOf(temp));
            now.put("feelsLike", String.valueOf(temp - 2));
            now.put("icon", "100");
            now.put("text", "Sunny");
            now.put("humidity", String.valueOf(Math.round(90 - Math.abs(lat) * 0.5)));
            now.put("windDir", new String[] {"N", "NE", "E", "SE", "S", "SW", "W", "NW"}[Math.floorMod(Math.round(lng), 360) / 45]);
            now.put("windScale", String.valueOf(1 + Math.round(Math.abs(lat) / 30)));
            now.put("precip", "0.0");
            now.put("pressure", String.valueOf(1013 - Math.round(Math.abs(lat) / 10)));
            now.put("vis", String.valueOf(30 - Math.round(Math.abs(lat) / 10)));
            Map<String, Object> info = new HashMap<>();
            info.put("city", call.param("city"));
            info.put("now", now);
            return info;
        });
    }
}
