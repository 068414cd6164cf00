package cloudserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * STAND-IN (part of the cloud stand-in): registering paired devices and the sub-devices of
 * Zigbee and RS-485 gateways. A device registered with /api/oem_app/show/device/bind (Wi-Fi,
 * gateways) is kept in devices, in the house and room it names. A gateway's sub-device joins it
 * ({@link #offerSubDevice}) and the gateway registers it at once under itself, in its house and
 * room, as a real gateway does; it is then a candidate until a binding window lists it: when the
 * app opens a window (/api/v1/sds/bindingService) with a token while candidates wait, and each
 * time a sub-device joins a gateway whose window is open, the cloud pushes
 * "thing.service.device.bind.push.app" with that token on the push socket to the account that
 * opened it, and lists to that token the candidates that no other token was shown
 * (/api/v3/gateway/token/bind_sub_device/list). A registered device takes its time zone
 * (/api/oem_app/device/timer/time_zone/update). Each registered device carries the cloud's record
 * id of it ("placeHolderId", by which the app keys its device cache), its serial ("sn", the id
 * that a settings copy or a replace sends back for it) and its place in its room ("sort").
 */
public class PairingRoutes {

    /** Registered devices by device id, in ArgDevice's fields. */
    public final Map<String, JsonObject> devices = new LinkedHashMap<>();

    /** Sub-devices each gateway (by gateway device id) reports. */
    public final Map<String, List<JsonObject>> subDevices = new LinkedHashMap<>();

    /** Devices that joined the router and reported their pairing token (upper-case hex), by token. */
    public final Map<String, String> tokens = new java.util.concurrent.ConcurrentHashMap<>();

    /** Devices of a third cloud (ESPTouch) that joined the router and reported to it, by id (their BSSID). */
    public final java.util.Set<String> thirdCloud = java.util.concurrent.ConcurrentHashMap.newKeySet();

    /** Binding windows: token to gateway device id. */
    public final Map<String, String> bindings = new java.util.concurrent.ConcurrentHashMap<>();

    /** The account that opened each binding window, by token. */
    private final Map<String, String> openedBy = new java.util.concurrent.ConcurrentHashMap<>();

    private final CloudServer cloud;

    /** The record id the next device registered takes. */
    private int nextRecord = 1;

    public PairingRoutes(CloudServer cloud) {
        this.cloud = cloud;
        cloud.route("/api/oem_app/show/device/bind", true, call -> {
            // a device set up over BLE is known by the token it reported once on the router
            String deviceId = call.param("token") == null ? null : tokens.get(call.param("token").toUpperCase());
            deviceId = deviceId != null ? deviceId : call.require("deviceId");
            JsonObject device = record(deviceId);
            device.addProperty("name", call.require("name"));
            device.addProperty("houseId", call.require("houseId"));
            device.addProperty("roomId", cloud.houses.roomFor(call.require("houseId"), call.param("roomId")));
            device.addProperty("nodeType", call.param("nodeType"));
            device.addProperty("mac", call.param("mac"));
            device.addProperty("version", call.param("version"));
            device.addProperty("protocolType", call.param("protocolType"));
            device.addProperty("productKey", productKeyOf(deviceId));
            device.addProperty("netId", call.param("netId") == null ? 0 : Integer.parseInt(call.param("netId")));
            // the app reads "1" as online
            device.addProperty("onlineState", "1");
            devices.put(deviceId, device);
            return device;
        });
        cloud.route("/api/oem_app/device/timer/time_zone/update", true, call -> {
            JsonObject device = devices.get(call.require("deviceId"));
            if (device == null) {
                throw new CloudServer.CloudError(CloudServer.CODE_DATA_ERROR, "no such device");
            }
            device.addProperty("timeZone", call.require("timeZone"));
            return null;
        });
        cloud.route("/api/v1/sds/bindingService", true, call -> {
            String gatewayId = call.require("gatewayId");
            String token = call.require("token");
            synchronized (this) {
                bindings.put(token, gatewayId);
                openedBy.put(token, call.account);
                if (!candidates(gatewayId, token).isEmpty()) {
                    pushBind(token);
                }
            }
            return null;
        });
        cloud.route("/api/v3/gateway/token/bind_sub_device/list", true, call -> {
            String gatewayId = bindings.get(call.require("token"));
            if (gatewayId == null || !gatewayId.equals(call.require("gwDeviceId"))) {
                throw new CloudServer.CloudError(CloudServer.CODE_DATA_ERROR, "no binding for this token");
            }
            synchronized (this) {
                List<JsonObject> listed = candidates(gatewayId, call.param("token"));
                for (JsonObject node : listed) {
                    node.addProperty("token", call.param("token"));
                }
                return listed;
            }
        });
    }

    /** A new record of a device, with its id, record id (kept when the device is registered again), serial and sort. */
    public JsonObject record(String deviceId) {
        JsonObject device = new JsonObject();
        device.addProperty("deviceId", deviceId);
        JsonObject old = devices.get(deviceId);
        device.addProperty("placeHolderId", old != null && old.has("placeHolderId") ? old.get("placeHolderId").getAsString() : String.valueOf(nextRecord++));
        device.addProperty("sn", deviceId);
        // the home orders a room's devices by sort
        device.addProperty("sort", String.valueOf(devices.size()));
        return device;
    }

    /**
     * A sub-device (Zigbee or RS-485) joins the gateway: deviceName is its device id. A gateway
     * registered in a house registers it under itself, in its house and room, and each binding
     * window open on the gateway is told.
     */
    public synchronized void offerSubDevice(String gatewayId, String deviceName, String productKey, String name, int type) {
        JsonObject node = new JsonObject();
        node.addProperty("deviceName", deviceName);
        node.addProperty("productKey", productKey);
        node.addProperty("name", name);
        node.addProperty("type", type);
        subDevices.computeIfAbsent(gatewayId, key -> new ArrayList<>()).add(node);
        JsonObject gateway = devices.get(gatewayId);
        if (gateway != null && !devices.containsKey(deviceName)) {
            JsonObject device = record(deviceName);
            device.addProperty("name", name);
            device.addProperty("productKey", productKey);
            device.addProperty("nodeType", "0");
            device.addProperty("gatewayId", gatewayId);
            device.add("houseId", gateway.get("houseId"));
            device.add("roomId", gateway.get("roomId"));
            device.addProperty("onlineState", "1");
            devices.put(deviceName, device);
        }
        for (Map.Entry<String, String> window : bindings.entrySet()) {
            if (window.getValue().equals(gatewayId)) {
                pushBind(window.getKey());
            }
        }
    }

    /** Tells the account that opened the binding window of this token that its gateway has candidates. */
    private void pushBind(String token) {
        JsonObject push = new JsonObject();
        push.addProperty("method", "thing.service.device.bind.push.app");
        push.addProperty("token", token);
        push.addProperty("uuid", bindings.get(token));
        cloud.push.send(openedBy.get(token), push.toString());
    }

    /** The sub-devices that joined the gateway and were listed to no token but this one. */
    private List<JsonObject> candidates(String gatewayId, String token) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject node : subDevices.getOrDefault(gatewayId, new ArrayList<>())) {
            if (!node.has("token") || node.get("token").getAsString().equals(token)) {
                out.add(node);
            }
        }
        return out;
    }

    private String productKeyOf(String deviceId) {
        for (List<JsonObject> nodes : subDevices.values()) {
            for (JsonObject node : nodes) {
                if (node.get("deviceName").getAsString().equals(deviceId)) {
                    return node.get("productKey").getAsString();
                }
            }
        }
        return null;
    }
}
