/*
 * Answers the device, product-catalogue, alarm and firmware-update routes from in-memory maps
 * rather than from a real cloud. The devices are the JSON records kept in PairingRoutes.devices.
 * The catalogue is four fixed products in two tabs. A published firmware file is only a 1 KB
 * buffer holding the product key and version, not a device image. An update task never hears from
 * the device: each progress query adds 25 to otaStep, and at 100 the published version is written
 * onto the device record.
 */
package cloudserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Devices, the product catalogue and firmware updates of the cloud stand-in (see CloudServer).
 * The catalogue is kept in memory in the shape of the SDK's ArgProductInfo (tabs, categories,
 * product templates). Firmware is published per product key; a device whose "version" (kept on the
 * devices of PairingRoutes) is below it gets an update. A cloud update is confirmed, then each
 * progress query advances it a quarter, and at 100 the device takes the new version; a near-field
 * update downloads the firmware file from this server and reports the version itself.
 */
public class DeviceRoutes {

    /** One firmware release of a product. */
    public static class Firmware {
        public final String version;
        public final boolean forced;

        Firmware(String version, boolean forced) {
            this.version = version;
            this.forced = forced;
        }
    }

    private final CloudServer cloud;
    public final JsonArray catalogue = new JsonArray();
    /** Product key to its newest firmware. */
    public final Map<String, Firmware> firmware = new LinkedHashMap<>();
    /** Device id to its cloud update task (taskStatus, otaStep, firmwareType). */
    public final Map<String, JsonObject> tasks = new LinkedHashMap<>();
    /** House id to the place-holder ids of its frequently used devices. */
    public final Map<String, List<String>> frequentlyUsed = new LinkedHashMap<>();
    /** Alarm id to its status. */
    public final Map<String, String> alarms = new LinkedHashMap<>();
    /** Device id to its alarm push window (start, end, week days). */
    public final Map<String, JsonObject> alarmSets = new LinkedHashMap<>();
    /** Template id to its pairing guides. */
    public final Map<Integer, JsonArray> guides = new LinkedHashMap<>();

    DeviceRoutes(CloudServer cloud) {
        this.cloud = cloud;
        JsonObject tab = tab("照明", "Lighting");
        // node type "0": a plain mesh node ("1" is one with Wi-Fi, a gateway)
        JsonObject light = product("light_mesh", "Mesh light", "BLE Mesh", "0", 101);
        light.addProperty("deviceRealType", "03");
        category(tab, 1, "Lights").add(light);
        category(tab, 2, "Sockets").add(product("plug_wifi", "Wi-Fi plug", "BLE+Wi-Fi", "1", 102));
        JsonObject gateways = tab("网关", "Gateways");
        category(gateways, 3, "Sub-devices").add(product("sensor_zigbee", "Zigbee sensor", "Zigbee", "0", 103));
        category(gateways, 4, "Gateways").add(product("gateway_485", "485 gateway", "485", "0", 104));
        addGuide(101, "2", "The light flashes quickly", "Switch the light off and on three times");
        addGuide(102, "2", "The indicator flashes quickly", "Hold the button for 5 seconds");
        addGuide(103, "3", "The indicator flashes", "Hold the reset hole for 5 seconds");
        addGuide(104, "4", "The indicator is on", "Wire the device to the gateway's 485 port");

        cloud.route("api/oem_app/product/template/all/category/list/new", true, call -> {
            JsonObject cover = new JsonObject();
            cover.add("data", catalogue);
            return cover;
        });
        // the pairing guides of a product template (ArgProductGuide: type, guideText, helpData steps)
        cloud.route("api/oem_app/product/template/network/list", true, call -> {
            for (JsonObject product : products()) {
                if (String.valueOf(product.get("id")).equals(call.param("templateId"))
                        || product.get("productKey").getAsString().equals(call.param("productKey"))) {
                    return guides.getOrDefault(product.get("id").getAsInt(), new JsonArray());
                }
            }
            return new JsonArray();
        });
        cloud.route("/api/oem_app/product/getInfo", true, call -> {
            String productKey = call.require("productKey");
            for (JsonObject product : products()) {
                if (productKey.equals(product.get("productKey").getAsString())) {
                    return product;
                }
            }
            throw new CloudServer.CloudError(CloudServer.CODE_DATA_ERROR, "no such product");
        });
        cloud.route("/api/device/get-device-relate-info", true, call -> {
            // what a copy hands on: the device's groups, the house's mesh scenes that act on it or on
            // those groups, and its properties as the shadow
            JsonObject device = device(call.require("deviceId"));
            String holder = device.get("placeHolderId").getAsString();
            List<String> targets = new ArrayList<>(Arrays.asList(holder, "MGD_" + holder));
            JsonArray groups = new JsonArray();
            for (Map.Entry<Integer, Set<String>> members : cloud.mesh.members.entrySet()) {
                if (members.getValue().contains(holder)) {
                    JsonObject group = cloud.mesh.withMembers(members.getKey());
                    groups.add(group);
                    targets.add("G_" + group.get("groupAddress").getAsInt());
                    targets.add("MGG_" + group.get("groupAddress").getAsInt());
                }
            }
            JsonArray scenes = new JsonArray();
            for (JsonObject scene : cloud.scenes.meshScenes.values()) {
                if (!call.require("houseId").equals(SceneRoutes.text(scene, "houseId"))) {
                    continue;
                }
                for (JsonElement action : actions(scene)) {
                    if (targets.contains(SceneRoutes.text(action.getAsJsonObject(), "DeviceId"))) {
                        scenes.add(scene);
                        break;
                    }
                }
            }
            JsonObject info = new JsonObject();
            info.addProperty("deviceId", device.get("deviceId").getAsString());
            info.addProperty("houseId", call.require("houseId"));
            info.addProperty("productKey", productKey(device));
            info.add("roomGroupList", new JsonArray());
            info.add("devRelevanceList", new JsonArray());
            info.add("groupList", groups);
            info.add("sceneList", scenes);
            JsonObject shadow = new JsonObject();
            shadow.addProperty("id", holder);
            shadow.addProperty("json", String.valueOf(device.has("properties") ? device.get("properties") : new JsonObject()));
            info.add("shadow", shadow);
            return info;
        });
        for (String path : new String[]{"/api/device/copy-device", "/api/device/replace-device"}) {
            cloud.route(path, true, call -> {
                // the new device takes the old one's groups, scene actions and properties; with
                // deleteOld it also takes the old one's room and name, and the old one leaves them and the house
                JsonObject from = device(call.require("oldDeviceDeviceId"));
                JsonObject to = device(call.require("newDeviceDeviceId"));
                String old = from.get("placeHolderId").getAsString();
                String now = to.get("placeHolderId").getAsString();
                boolean deleteOld = "true".equals(call.param("deleteOld"));
                for (Set<String> members : cloud.mesh.members.values()) {
                    if (members.contains(old)) {
                        members.add(now);
                        if (deleteOld) {
                            members.remove(old);
                        }
                    }
                }
                for (JsonObject scene : cloud.scenes.meshScenes.values()) {
                    JsonArray actions = actions(scene);
                    for (int i = actions.size() - 1; i >= 0; i--) {
                        JsonObject action = actions.get(i).getAsJsonObject();
                        String id = String.valueOf(SceneRoutes.text(action, "DeviceId"));
                        if (id.equals(old) || id.equals("MGD_" + old)) {
                            JsonObject copy = action.deepCopy();
                            copy.addProperty("DeviceId", id.replace(old, now));
                            actions.add(copy);
                            if (deleteOld) {
                                actions.remove(i);
                            }
                        }
                    }
                }
                if (from.has("properties")) {
                    to.add("properties", from.get("properties").deepCopy());
                }
                if (deleteOld) {
                    to.add("roomId", from.get("roomId"));
                    to.add("name", from.get("name"));
                    cloud.pairing.devices.remove(from.get("deviceId").getAsString());
                }
                JsonObject result = new JsonObject();
                result.addProperty("result", true);
                return result;
            });
        }
        // one device, as a switch's copy reads the loads of its channels
        cloud.route("/api/oem_app/show/device/info/list", true, call -> device(call.require("deviceId")));
        cloud.route("/api/oem_app/device/update", true, call -> {
            JsonObject device = device(call.require("deviceId"));
            if (call.param("roomId") != null) {
                device.addProperty("roomId", call.param("roomId"));
            }
            if (call.param("name") != null) {
                device.addProperty("name", call.param("name"));
            }
            return null;
        });
        cloud.route("/api/oem_app/device/delete", true, call -> {
            cloud.pairing.devices.remove(device(call.require("deviceId")).get("deviceId").getAsString());
            return null;
        });
        cloud.route("/api/oem_app/device/list", true, call -> {
            // a gateway with the sub-devices that joined it and are registered
            String gatewayId = call.require("deviceId");
            JsonObject detail = new JsonObject();
            detail.add("gateway", device(gatewayId));
            JsonArray nodes = new JsonArray();
            for (JsonObject node : cloud.pairing.subDevices.getOrDefault(gatewayId, new ArrayList<>())) {
                if (cloud.pairing.devices.containsKey(node.get("deviceName").getAsString())) {
                    nodes.add(cloud.pairing.devices.get(node.get("deviceName").getAsString()));
                }
            }
            detail.add("devices", nodes);
            return detail;
        });
        cloud.route("/api/v1/frequentlyUsedDevice/add", true, call -> {
            List<String> ids = frequentlyUsed.computeIfAbsent(call.require("houseId"), key -> new ArrayList<>());
            if (!ids.contains(call.require("placeHolderId"))) {
                ids.add(call.param("placeHolderId"));
            }
            return null;
        });
        cloud.route("/api/v1/frequentlyUsedDevice/delete", true, call -> {
            frequentlyUsed.computeIfAbsent(call.require("houseId"), key -> new ArrayList<>())
                    .remove(call.require("placeHolderId"));
            return null;
        });
        cloud.route("api/device/alarm/set", true, call -> {
            if (call.param("id") == null) {
                // a device's alarm push window, kept as the app sets it
                JsonObject set = new JsonObject();
                for (String key : new String[] {"propertyName", "type", "status", "alarmStartTime", "alarmEndTime"}) {
                    set.addProperty(key, call.param(key));
                }
                set.add("alarmWeek", JsonParser.parseString(call.require("alarmWeek")));
                alarmSets.put(call.require("deviceId"), set);
                return set;
            }
            alarms.put(call.require("id"), call.require("status"));
            return null;
        });
        cloud.route("/api/oem_app/ota/check_upgrade_list", true, call -> versions(device(call.require("deviceId"))));
        cloud.route("/api/oem_app/ota/confirm", true, call -> {
            JsonObject params = JsonParser.parseString(call.require("json")).getAsJsonObject();
            String deviceId = params.getAsJsonObject("data").get("deviceId").getAsString();
            device(deviceId);
            if ("Yes".equals(params.get("confirm").getAsString())) {
                JsonObject task = new JsonObject();
                task.addProperty("deviceId", deviceId);
                task.addProperty("firmwareType", call.param("firmwareType"));
                task.addProperty("taskStatus", "updating");
                task.addProperty("otaStep", "0");
                tasks.put(deviceId, task);
            } else {
                tasks.remove(deviceId);
            }
            return null;
        });
        cloud.route("/api/oem_app/ota/check_upgrade_progress", true, call -> {
            JsonObject device = device(call.require("deviceId"));
            JsonObject task = tasks.get(call.param("deviceId"));
            if (task == null) {
                throw new CloudServer.CloudError(CloudServer.CODE_DATA_ERROR, "no update task");
            }
            if ("updating".equals(task.get("taskStatus").getAsString())) {
                int step = Math.min(100, Integer.parseInt(task.get("otaStep").getAsString()) + 25);
                task.addProperty("otaStep", String.valueOf(step));
                if (step == 100) {
                    task.addProperty("taskStatus", "success");
                    device.addProperty("version", firmware.get(productKey(device)).version);
                }
            }
            return task;
        });
        cloud.route("/api/oem_app/ota/update_version", true, call -> {
            device(call.require("deviceId")).addProperty("version", call.require("version"));
            return null;
        });
        cloud.route("/api/device/ota/room-check-upgrade", true, call -> {
            Map<String, JsonArray> rooms = new LinkedHashMap<>();
            for (JsonObject device : houseDevices(call.require("houseId"))) {
                String roomId = device.has("roomId") && !device.get("roomId").isJsonNull()
                        ? device.get("roomId").getAsString() : "0";
                rooms.computeIfAbsent(roomId, key -> new JsonArray()).addAll(versions(device));
            }
            JsonArray answer = new JsonArray();
            for (Map.Entry<String, JsonArray> room : rooms.entrySet()) {
                JsonObject batch = new JsonObject();
                batch.addProperty("roomId", room.getKey());
                batch.add("versionList", room.getValue());
                answer.add(batch);
            }
            return answer;
        });
        cloud.route("/api/device/batch-get-device-versions", true, call -> {
            JsonObject answer = new JsonObject();
            // the firmware each device runs now; type "2" is its module firmware
            for (JsonObject device : houseDevices(call.require("houseId"))) {
                JsonObject installed = new JsonObject();
                installed.addProperty("firmwareType", "2");
                installed.add("version", device.get("version"));
                JsonArray list = new JsonArray();
                list.add(installed);
                answer.add(device.get("deviceId").getAsString(), list);
            }
            return answer;
        });
        // the switch properties of the asked devices of a house, by device id
        cloud.route("/api/oem_app/device/batch_get_device_status", true, call -> {
            String asked = call.param("deviceIdList");
            JsonObject answer = new JsonObject();
            for (JsonObject device : houseDevices(call.require("houseId"))) {
                String deviceId = device.get("deviceId").getAsString();
                if (asked == null || JsonParser.parseString(asked).getAsJsonArray().contains(device.get("deviceId"))) {
                    answer.add(deviceId, device.has("properties") ? device.get("properties") : new JsonObject());
                }
            }
            return answer;
        });
        // the switch properties of one device
        cloud.route("/api/v1/sds/get_device_status", true, call -> {
            JsonObject device = device(call.require("deviceId"));
            return device.has("properties") ? device.get("properties") : new JsonObject();
        });
        // a command to a cloud device: it takes each property value sent, e.g. {"Switch":"0"}
        cloud.route("/api/oem_app/device/order/send", true, call -> {
            cloud.panel.set(device(call.require("deviceId")), JsonParser.parseString(call.require("setParams")).getAsJsonObject());
            return null;
        });
        cloud.route("/api/device/ota/force/list", true, call -> {
            JsonArray answer = new JsonArray();
            for (String deviceId : call.require("deviceIds").split(",")) {
                JsonObject device = cloud.pairing.devices.get(deviceId.trim());
                Firmware release = device == null ? null : firmware.get(productKey(device));
                if (release != null && release.forced) {
                    answer.addAll(versions(device));
                }
            }
            return answer;
        });
    }

    /** Every product template of the catalogue. */
    private List<JsonObject> products() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement tabs : catalogue) {
            for (JsonElement category : tabs.getAsJsonObject().getAsJsonArray("categoryDtoList")) {
                for (JsonElement product : category.getAsJsonObject().getAsJsonArray("productTemplates")) {
                    list.add(product.getAsJsonObject());
                }
            }
        }
        return list;
    }

    /** Adds a product template to the first category of a tab (0 lighting, 1 gateways). */
    public JsonObject addProduct(int tab, String productKey, String name, String protocolType, String nodeType, int templateId) {
        JsonObject product = product(productKey, name, protocolType, nodeType, templateId);
        catalogue.get(tab).getAsJsonObject().getAsJsonArray("categoryDtoList").get(0).getAsJsonObject()
                .getAsJsonArray("productTemplates").add(product);
        return product;
    }

    /** A pairing guide of a template: its type (0 fast flash, 1 slow flash, 2 BLE, 3 Zigbee, 4 RS-485), text and steps. */
    public void addGuide(int templateId, String type, String guideText, String... steps) {
        JsonObject guide = new JsonObject();
        guide.addProperty("type", type);
        guide.addProperty("guideText", guideText);
        JsonArray help = new JsonArray();
        for (String step : steps) {
            JsonObject item = new JsonObject();
            item.addProperty("stepText", step);
            help.add(item);
        }
        guide.add("helpData", help);
        guides.computeIfAbsent(templateId, key -> new JsonArray()).add(guide);
    }

    /** Publishes a firmware version of a product; the file is served for near-field updates. */
    public void publishFirmware(String productKey, String version, boolean forced) {
        firmware.put(productKey, new Firmware(version, forced));
        // a 1 KB image that names its product and version
        cloud.files.put(firmwarePath(productKey, version), Arrays.copyOf((productKey + " " + version).getBytes(), 1024));
    }

    private static String firmwarePath(String productKey, String version) {
        return "/files/firmware/" + productKey + "_" + version + ".bin";
    }

    private JsonObject device(String deviceId) throws CloudServer.CloudError {
        JsonObject device = cloud.pairing.devices.get(deviceId);
        if (device == null) {
            throw new CloudServer.CloudError(CloudServer.CODE_DATA_ERROR, "no such device");
        }
        return device;
    }

    /** A mesh scene's actions ("actions": {"Action": [...]}), or none. */
    private static JsonArray actions(JsonObject scene) {
        JsonElement actions = scene.get("actions");
        return actions != null && actions.isJsonObject() && actions.getAsJsonObject().has("Action")
                ? actions.getAsJsonObject().getAsJsonArray("Action") : new JsonArray();
    }

    private static String productKey(JsonObject device) {
        return device.has("productKey") && !device.get("productKey").isJsonNull() ? device.get("productKey").getAsString() : "";
    }

    private List<JsonObject> houseDevices(String houseId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject device : cloud.pairing.devices.values()) {
            if (device.has("houseId") && houseId.equals(device.get("houseId").getAsString())) {
                list.add(device);
            }
        }
        return list;
    }

    /** The update a device can take: empty when its product has no newer firmware. */
    private JsonArray versions(JsonObject device) {
        JsonArray list = new JsonArray();
        Firmware release = firmware.get(productKey(device));
        String current = device.has("version") && !device.get("version").isJsonNull() ? device.get("version").getAsString() : "";
        if (release != null && !release.version.equals(current)) {
            JsonObject version = new JsonObject();
            version.addProperty("deviceId", device.get("deviceId").getAsString());
            version.addProperty("firmwareType", "module");
            version.addProperty("currentFirmwareVersion", current);
            version.addProperty("newFirmwareVersion", release.version);
            version.addProperty("level", release.forced ? 1 : 0);
            byte[] file = cloud.files.get(firmwarePath(productKey(device), release.version));
            version.addProperty("size", file.length);
            version.addProperty("url", cloud.url() + firmwarePath(productKey(device), release.version).substring(1));
            list.add(version);
        }
        return list;
    }

    private JsonObject tab(String name, String nameEn) {
        JsonObject tab = new JsonObject();
        tab.addProperty("name", name);
        tab.addProperty("nameEn", nameEn);
        tab.add("categoryDtoList", new JsonArray());
        catalogue.add(tab);
        return tab;
    }

    private static JsonArray category(JsonObject tab, int id, String label) {
        JsonObject category = new JsonObject();
        category.addProperty("id", id);
        category.addProperty("label", label);
        JsonArray products = new JsonArray();
        category.add("productTemplates", products);
        tab.getAsJsonArray("categoryDtoList").add(category);
        return products;
    }

    private static JsonObject product(String productKey, String name, String protocolType, String nodeType, int templateId) {
        JsonObject product = new JsonObject();
        product.addProperty("productKey", productKey);
        product.addProperty("name", name);
        product.addProperty("protocolType", protocolType);
        product.addProperty("nodeType", nodeType);
        product.addProperty("id", templateId);
        product.addProperty("dataType", 0);
        JsonObject protocol = new JsonObject();
        protocol.add("configs", new JsonArray());
        product.add("templateProtocol", protocol);
        return product;
    }
}
