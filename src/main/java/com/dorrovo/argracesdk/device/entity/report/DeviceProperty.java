/*
 * Describes one named device property whose value is always kept as a string, along with the
 * property names used as keys. Instances come only from the createProperty factories, since the
 * constructor is private. A property can be read back as a one-entry map or as JSON of that map,
 * and either form is produced only when the name is non-empty.
 */
package com.dorrovo.argracesdk.device.entity.report;

import lib.json.core.util.JsonUtils;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class DeviceProperty {

    /**
     * The names below become map keys, and map keys are case-sensitive, so "Switch" and the
     * lower-case "power" group must be used exactly as written.
     */
    public static final String PROPERTY_CHANGE_TIME = "ChangeTime";
    public static final int DEFAULT_CHANGE_TIME = 3000;

    public static final int DEFAULT_HEARTBEAT_PERIOD = 1000;

    public static final String PROPERTY_DO_NOT_DISTURB = "DoNotDisturb";

    public static final String PROPERTY_NAME_SWITCH = "Switch";
    public static final String PROPERTY_NAME_SWITCH1 = "Switch_1";
    public static final String PROPERTY_NAME_SWITCH2 = "Switch_2";
    public static final String PROPERTY_NAME_SWITCH3 = "Switch_3";
    public static final String PROPERTY_NAME_SWITCH4 = "Switch_4";

    public static final String PROPERTY_SWITCH_COLOR_TEMPERATURE = "SwitchColortemp";
    public static final String PROPERTY_NAME_WORK_MODE = "WorkMode";
    public static final String PROPERTY_NAME_HUE = "Hue";
    public static final String PROPERTY_NAME_SATURATION = "Saturation";
    public static final String PROPERTY_NAME_LUMINANCE = "Luminance";
    public static final String PROPERTY_NAME_BRIGHTNESS = "Brightness";
    public static final String PROPERTY_NAME_COLOR_TEMPERATURE = "ColorTemperature";
    public static final String PROPERTY_NAME_CW_SCENE = "CWScene";
    public static final String PROPERTY_NAME_RGB_SCENE = "RGBScene";
    public static final String PROPERTY_NAME_LIGHT_SCENE = "LightScene";
    public static final String PROPERTY_NAME_OFF_SPEED = "OffSpeed";

    /**
     * This group is lower case, unlike the names above.
     */
    public static final String PROPERTY_NAME_POWER = "power";
    public static final String PROPERTY_NAME_WIND = "wind";
    public static final String PROPERTY_NAME_TEMP = "temp";
    public static final String PROPERTY_NAME_MODE = "mode";

    public static final String PROPERTY_NAME_SPEED = "Speed";
    public static final String PROPERTY_NAME_MUSIC_DATA = "MusicData";
    public static final String PROPERTY_NAME_SENSITIVITY = "Sensitivity";

    public static final String PROPERTY_NAME_CURTAIN_OPERATION = "CurtainOperation";
    public static final String PROPERTY_NAME_CURTAIN_POSITION = "CurtainPosition";
    public static final String PROPERTY_NAME_CURTAIN_SET_DIRECTION = "SetDirection";

    private String name;
    private String value;

    /**
     * The int is stored in text form, so createProperty("Brightness", 80) holds the value "80".
     */
    public static DeviceProperty createProperty(String name, int value) {
        return new DeviceProperty(name, value);
    }

    public static DeviceProperty createProperty(String name, boolean value) {
        // True becomes 1 and false becomes 0, so createProperty("Switch", true) holds "1".
        return createProperty(name, value ? 1 : 0);
    }

    public static DeviceProperty createProperty(String name, String value) {
        return new DeviceProperty(name, value);
    }

    /**
     * The parameter is an Object, so String.valueOf(Object) runs even for the String factory, and
     * a null value is stored as the text "null" rather than as null.
     */
    private DeviceProperty(String name, Object value) {
        this.name = name;
        this.value = String.valueOf(value);
    }

    /**
     * 获取Property名称
     *
     * @return property名称
     */
    public String getName() {
        return name;
    }

    /**
     * Returns "" when getPropertyMap gives null for an empty name, and otherwise returns JSON of
     * the single entry.
     */
    public String getPropertyJson() {
        Map<String, String> propertyMap = getPropertyMap();
        if (propertyMap == null) {
            return "";
        }
        return JsonUtils.toJson(propertyMap);
    }

    /**
     * 获取Property Maps
     *
     * @return Property Maps
     */
    public Map<String, String> getPropertyMap() {
        // TextUtils.isEmpty treats both null and "" as empty, so neither name yields a map.
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        // A new map is built on each call, so changing it does not change this property.
        Map<String, String> map = new HashMap<>();
        map.put(name, value);
        return map;
    }

    /**
     * 获取property值
     *
     * @return property值
     */
    public String getValue() {
        return value;
    }

    /**
     * 设置属性key
     *
     * @param name 属性key
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 设置Property值
     *
     * @param value Property值
     */
    public void setValue(Object value) {
        // Uses the same conversion as the constructor, so setValue(true) stores "true", not "1".
        this.value = String.valueOf(value);
    }
}
