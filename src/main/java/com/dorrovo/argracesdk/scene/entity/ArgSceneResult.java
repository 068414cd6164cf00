/*
 * Holds one device's outcome from running a scene: the device, the property key, the returned
 * value and a result string, plus display data. Fields are named exactly like the capitalised JSON
 * keys. getDeviceId strips an id prefix, and getValues turns Value into a map, either by parsing a
 * JSON object or by pairing it with Key.
 */
package com.dorrovo.argracesdk.scene.entity;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

/**
 * 场景执行结果对象
 */
public class ArgSceneResult {

    private String DeviceId;    //设备ID
    private String Key;     //设备执行属性名称
    private String Value;     //返回值 单值或json串
    private String Result;     //结果
    private String KeyValueDesc;    //属性和值的描述
    private String ProductKey;    //设备productKey
    private String DeviceName;    //设备名称
    private String DeviceMesh;    //是否是mesh设备
    private String DeviceVersion; //版本
    private String Icon;    //图标

    public String getDeviceId() {
        // Drops everything up to and including the first "_": "MGD_abc" gives "abc", "G_1_2" gives
        // "1_2", "abc" with no underscore is returned whole, and "abc_" gives an empty string.
        if (DeviceId != null) {
            // 去掉第一个"_"及其之前的前缀
            int pos = DeviceId.indexOf("_");
            if (-1 == pos) {
                pos = 0;
            } else {
                pos = pos + 1;
            }
            return DeviceId.substring(pos);
        }
        return null;
    }

    public String getDeviceMesh() {
        return DeviceMesh;
    }

    public String getDeviceName() {
        return DeviceName;
    }

    public String getDeviceVersion() {
        return DeviceVersion;
    }

    public String getIcon() {
        return Icon;
    }

    public String getKey() {
        return Key;
    }

    public String getKeyValueDesc() {
        return KeyValueDesc;
    }

    public String getProductKey() {
        return ProductKey;
    }

    public String getResult() {
        return Result;
    }

    public String getValue() {
        return Value;
    }

    /**
     * A null Value is replaced by "" in the field itself, so getValue returns "" afterwards. Text
     * starting with "{" goes to GsonUtils.fromJson. Anything else becomes a single Key-to-Value entry, and
     * HashMap allows a null Key. An exception leaves the map empty.
     */
    public Map<String, String> getValues() {
        if (Value == null) {
            Value = "";
        }
        Map<String, String> datas = new HashMap<String, String>();
        try {
            // Only the first character is checked, so text with a leading space before "{" or a
            // JSON array goes to the else branch as a single entry.
            if (Value.startsWith("{")) {
                // Text that fails to parse throws, and the catch returns the empty map created
                // above; a parsed result replaces that map entirely.
                datas = (Map<String, String>) GsonUtils.fromJson(Value, new TypeToken<HashMap<String, String>>() {
                }.getType());
            } else {
                // For Key "power" and Value "1" the map is {power=1}; an empty Value still yields
                // one entry mapping Key to "", not an empty map.
                datas.put(Key, Value);
            }
        } catch (Exception e) {
        }
        return datas;
    }


    public void setDeviceId(String deviceId) {
        DeviceId = deviceId;
    }

    public void setDeviceMesh(String deviceMesh) {
        DeviceMesh = deviceMesh;
    }

    public void setDeviceName(String deviceName) {
        DeviceName = deviceName;
    }

    public void setDeviceVersion(String deviceVersion) {
        DeviceVersion = deviceVersion;
    }

    public void setIcon(String icon) {
        Icon = icon;
    }

    public void setKey(String key) {
        Key = key;
    }

    public void setKeyValueDesc(String keyValueDesc) {
        KeyValueDesc = keyValueDesc;
    }

    public void setProductKey(String productKey) {
        ProductKey = productKey;
    }

    public void setResult(String result) {
        Result = result;
    }

    public void setValue(String value) {
        Value = value;
    }
}
