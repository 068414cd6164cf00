/*
 * Turns a list of device properties into one JSON object that maps each property's name to its
 * value, serialized by JsonUtils.
 */
package com.dorrovo.argracesdk.utils;

import lib.json.core.util.JsonUtils;

import com.dorrovo.argracesdk.device.entity.report.DeviceProperty;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DevicePropertyUtils {
    public static String convertToPropertiesJson(List<DeviceProperty> properties) {
        // A null or empty list returns the literal "{}" without calling JsonUtils.
        if (properties == null || properties.isEmpty()) {
            return "{}";
        }

        Map<String,Object> propsMap = new HashMap<>();

        for (DeviceProperty prop: properties
                ) {
            // If two properties share a name, the later one overwrites the earlier; for example
            // ("a",1) then ("a",2) gives {"a":2}.
            propsMap.put(prop.getName(),prop.getValue());
        }

        return JsonUtils.toJson(propsMap);
    }
}
