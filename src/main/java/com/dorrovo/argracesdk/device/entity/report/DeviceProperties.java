/*
 * Collects device property values into a name-to-string map through chained calls and turns that
 * map into one JSON object for reporting.
 */
package com.dorrovo.argracesdk.device.entity.report;

import lib.json.core.util.JsonUtils;

import java.util.HashMap;
import java.util.Map;

public class DeviceProperties {
    private Map<String, String> properties = new HashMap<>();

    public DeviceProperties() {

    }

    public DeviceProperties addProperty(DeviceProperty property) {
        // String.valueOf stores every value as text, and a later entry with the same name replaces
        // the earlier one.
        properties.put(property.getName(), String.valueOf(property.getValue()));
        return this;
    }

    public DeviceProperties putProperty(String key, Object value) {
        properties.put(key, String.valueOf(value));
        return this;
    }

    public String toPropertiesJson() {
        // An empty map gives "{}" without calling JsonUtils.
        if (properties == null || properties.isEmpty()) {
            return "{}";
        }
        return JsonUtils.toJson(properties);
    }
}
