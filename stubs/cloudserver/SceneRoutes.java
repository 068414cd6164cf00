/*
 * Holds every scene and timer only in this object's maps, so nothing outlives the server object.
 * One counter starting at 1 numbers both kinds of scene: a first mesh create gives "m1" with
 * localSceneId "1", and a native create after it gives "s2". A second counter numbers the timers
 * from 1.
 */
package cloudserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Scenes and device timers of the cloud stand-in (see CloudServer), kept in memory:
 * mesh scenes (the RN editor's and the intelligent tab's lists, enable, execute with per-device
 * results), native scenes (name, image, IF conditions and THEN actions as the SDK's
 * ArgSceneBaseInfo sends them in "sceneParam"), the scene-related properties of each product,
 * and device timers (ArgScheduleDetail). Answers carry the SDK entities' JSON names.
 */
public class SceneRoutes {

    /** Mesh scenes by sceneId (ArgMeshSceneInfo JSON plus "houseId"). */
    public final Map<String, JsonObject> meshScenes = new LinkedHashMap<>();
    /** Native scenes by sceneId (the sent sceneParam plus "sceneId"). */
    public final Map<String, JsonObject> scenes = new LinkedHashMap<>();
    /** Device timers by id (ArgScheduleDetail JSON). */
    public final Map<Integer, JsonObject> timers = new LinkedHashMap<>();
    /** Execution results of each mesh scene's last run, by sceneId. */
    public final Map<String, JsonArray> lastResults = new LinkedHashMap<>();
    private int nextScene = 1;
    private int nextTimer = 1;

    SceneRoutes(CloudServer cloud) {
        cloud.route("/api/oem_app/ble_mesh_scene/create", true, call -> saveMeshScene(call, new JsonObject()));
        cloud.route("/api/oem_app/ble_mesh_scene/edit", true, call -> saveMeshScene(call, meshScene(call)));
        cloud.route("/api/oem_app/ble_mesh_scene/delete", true, call -> {
            meshScenes.remove(meshScene(call).get("sceneId").getAsString());
            return null;
        });
        cloud.route("/api/scene/detail", true, this::meshScene);
        cloud.route("/api/oem_app/ble_mesh_scene/list", true, call -> {
            String type = call.param("type");
            boolean common = "1".equals(call.param("isCommonScene"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject scene : meshScenes.values()) {
                if (!call.require("houseId").equals(text(scene, "houseId"))) continue;
                if (type != null && !"0".equals(type) && !type.equals(text(scene, "type"))) continue;
                if (common && !scene.has("isCommonScene")) continue;
                out.add(scene);
            }
            return out;
        });
        cloud.route("/api/oem_app/ble_mesh_scene/update_status", true, call -> {
            meshScene(call).addProperty("enable", call.require("enable"));
            return null;
        });
        cloud.route("/api/oem_app/ble_mesh_scene/execute", true, call -> execute(meshScene(call)));
        cloud.route("/api/scene/execute-result", true, call -> {
            JsonArray results = lastResults.get(meshScene(call).get("sceneId").getAsString());
            return results != null ? results : new JsonArray();
        });
        // Accepted and answered with null; nothing is run for this route.
        cloud.route("/api/scene/execute-rhythimic", true, call -> null);

        cloud.route("/api/oem_app/scene/create", true, call -> {
            JsonObject scene = JsonParser.parseString(call.require("sceneParam")).getAsJsonObject();
            scene.addProperty("sceneId", "s" + nextScene++);
            scenes.put(scene.get("sceneId").getAsString(), scene);
            return null;
        });
        cloud.route("/api/oem_app/scene/update", true, call -> {
            JsonObject scene = JsonParser.parseString(call.require("sceneParam")).getAsJsonObject();
            JsonObject old = scenes.get(text(scene, "sceneId"));
            if (old == null) throw new CloudServer.CloudError(CloudServer.CODE_DATA_ERROR, "no such scene");
            if (!scene.has("houseId") && old.has("houseId")) scene.add("houseId", old.get("houseId"));
            scenes.put(text(scene, "sceneId"), scene);
            return null;
        });
        cloud.route("/api/oem_app/scene/delete", true, call -> {
            if (scenes.remove(call.require("sceneId")) == null) {
                throw new CloudServer.CloudError(CloudServer.CODE_DATA_ERROR, "no such scene");
            }
            return null;
        });
        cloud.route("/api/oem_app/scene/detail", true, call -> scene(call));
        cloud.route("/api/oem_app/scene/execute", true, call -> {
            // Only the lookup runs, so an unknown sceneId still fails, but no THEN action is
            // carried out.
            scene(call);
            return null;
        });
        cloud.route("/api/oem_app/scene/list", true, call -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject scene : scenes.values()) {
                if (!call.require("houseId").equals(text(scene, "houseId"))) continue;
                JsonObject info = new JsonObject();
                for (String key : new String[]{"sceneId", "sceneName", "sceneImage", "sceneType"}) {
                    if (scene.has(key)) info.add(key, scene.get(key));
                }
                info.addProperty("actionDeviceCount", scene.has("actions") ? scene.getAsJsonArray("actions").size() : 0);
                out.add(info);
            }
            return out;
        });
        cloud.route("/api/oem_app/product/property/list", true, call -> properties(call.require("productKey")));

        cloud.route("/api/oem_app/device/timer/list", true, call -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject timer : timers.values()) {
                if (call.require("deviceId").equals(text(timer, "deviceId"))) out.add(timer);
            }
            return out;
        });
        cloud.route("/api/oem_app/device/timer/add", true, call -> {
            JsonObject timer = JsonParser.parseString(call.require("json")).getAsJsonObject();
            timer.addProperty("id", nextTimer++);
            timer.addProperty("deviceId", call.require("deviceId"));
            timers.put(timer.get("id").getAsInt(), timer);
            return timer;
        });
        cloud.route("/api/oem_app/device/timer/modify", true, call -> {
            int id = timerId(call);
            JsonObject timer = JsonParser.parseString(call.require("json")).getAsJsonObject();
            timer.addProperty("id", id);
            if (!timer.has("deviceId")) timer.add("deviceId", timers.get(id).get("deviceId"));
            timers.put(id, timer);
            return timer;
        });
        cloud.route("/api/oem_app/device/timer/delete", true, call -> {
            timers.remove(timerId(call));
            return null;
        });
    }

    /** Stores the sent fields (RN sends them flat) over the scene, giving a new one its ids. */
    private JsonObject saveMeshScene(CloudServer.Call call, JsonObject scene) {
        for (Map.Entry<String, String> field : call.params.entrySet()) {
            String value = field.getValue();
            try {
                // Nested fields arrive as JSON, or as a map's toString ("{Action=[{Key=..}]}"),
                // which the lenient parser reads too.
                scene.add(field.getKey(), value.startsWith("{") || value.startsWith("[")
                        ? JsonParser.parseString(value) : new com.google.gson.JsonPrimitive(value));
            } catch (RuntimeException notJson) {
                scene.addProperty(field.getKey(), value);
            }
        }
        if (!scene.has("sceneId")) {
            int id = nextScene++;
            scene.addProperty("sceneId", "m" + id);
            scene.addProperty("localSceneId", String.valueOf(id));
            if (!scene.has("enable")) scene.addProperty("enable", "1");
        }
        JsonArray actions = actions(scene);
        scene.addProperty("deviceNumber", actions.size());
        meshScenes.put(scene.get("sceneId").getAsString(), scene);
        return scene;
    }

    /**
     * One ArgSceneResult per action: the command is handed to the device ("1": sent, confirmed by
     * the app from the device's online state), or refused ("2") when the action names no device.
     */
    private JsonArray execute(JsonObject scene) {
        JsonArray results = new JsonArray();
        for (JsonElement element : actions(scene)) {
            JsonObject action = element.getAsJsonObject();
            JsonObject result = new JsonObject();
            String deviceId = text(action, "DeviceId");
            result.addProperty("DeviceId", deviceId);
            result.addProperty("DeviceName", text(action, "deviceName"));
            result.addProperty("ProductKey", text(action, "productKey"));
            result.addProperty("Key", text(action, "Key"));
            result.addProperty("Value", text(action, "Value"));
            // The result depends only on whether the action has a DeviceId; no command reaches any
            // device here, so "1" does not mean a device acted.
            result.addProperty("Result", deviceId == null || deviceId.isEmpty() ? "2" : "1");
            results.add(result);
        }
        lastResults.put(scene.get("sceneId").getAsString(), results);
        return results;
    }

    /**
     * The scene-related properties of a product (ArgDeviceProperty list), typed and ranged as the
     * property screen reads them ("bool" with its values and range "[0,1]", numbers as "int32" or
     * "float" with "[min,max]"): lights (light_mesh and the mesh products "pk_...") have on/off
     * (condition and action) and brightness (action), the plug on/off, the sensor its temperature
     * (condition); the gateway has none.
     */
    public JsonArray properties(String productKey) {
        JsonArray children = new JsonArray();
        // The list is fixed by the product key's prefix, not read from any product definition. Any
        // other key, such as a gateway's, gets one group with an empty childPropertyList.
        if (productKey.startsWith("light") || productKey.startsWith("pk_") || productKey.startsWith("plug")) {
            children.add(property(1, "powerstate", "Power", "bool", "[0,1]",
                    "[{\"value\":\"0\",\"description\":\"Off\"},{\"value\":\"1\",\"description\":\"On\"}]", "1", "1"));
        }
        if (productKey.startsWith("light") || productKey.startsWith("pk_")) {
            children.add(property(2, "brightness", "Brightness", "int32", "[0,100]",
                    "{\"unit\":\"%\",\"step\":\"1\"}", "1", "0"));
        }
        if (productKey.startsWith("sensor")) {
            children.add(property(3, "temperature", "Temperature", "float", "[-20,60]",
                    "{\"unit\":\"\u00b0C\",\"step\":\"0.1\"}", "0", "1"));
        }
        JsonObject group = new JsonObject();
        group.addProperty("productKey", productKey);
        group.add("childPropertyList", children);
        JsonArray out = new JsonArray();
        out.add(group);
        return out;
    }

    private static JsonObject property(int id, String name, String label, String type, String range,
                                       String values, String actionEnable, String linkEnable) {
        JsonObject property = new JsonObject();
        property.addProperty("productPropertyId", id);
        property.addProperty("propertyName", name);
        property.addProperty("function", label);
        property.addProperty("dataType", type);
        property.addProperty("valueRange", range);
        property.addProperty("propertyType", 0);
        property.addProperty("dataJson", values);
        property.addProperty("actionEnable", actionEnable);
        property.addProperty("linkEnable", linkEnable);
        return property;
    }

    private static JsonArray actions(JsonObject scene) {
        JsonElement actions = scene.get("actions");
        if (actions != null && actions.isJsonObject() && actions.getAsJsonObject().has("Action")) {
            return actions.getAsJsonObject().getAsJsonArray("Action");
        }
        return new JsonArray();
    }

    private JsonObject meshScene(CloudServer.Call call) throws CloudServer.CloudError {
        JsonObject scene = meshScenes.get(call.require("sceneId"));
        if (scene == null) throw new CloudServer.CloudError(CloudServer.CODE_DATA_ERROR, "no such scene");
        return scene;
    }

    private JsonObject scene(CloudServer.Call call) throws CloudServer.CloudError {
        JsonObject scene = scenes.get(call.require("sceneId"));
        if (scene == null) throw new CloudServer.CloudError(CloudServer.CODE_DATA_ERROR, "no such scene");
        return scene;
    }

    private int timerId(CloudServer.Call call) throws CloudServer.CloudError {
        int id = Integer.parseInt(call.require("id"));
        if (!timers.containsKey(id)) throw new CloudServer.CloudError(CloudServer.CODE_DATA_ERROR, "no such timer");
        return id;
    }

    static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
