package cloudserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * STAND-IN (part of the cloud stand-in): the BLE mesh endpoints. It hands out unicast addresses
 * and auth keys for provisioning (the auth key of a device is the first 16 bytes of SHA-256 of its
 * uuid, in hex), keeps each house's provisioner state and its mesh groups (group addresses from
 * 0xC001 up, members by placeholder id, listed with the name and mesh address of their device),
 * and takes property reports.
 */
public class MeshRoutes {

    private final Map<String, Integer> nextAddress = new HashMap<>();

    private final Map<String, JsonObject> provisioners = new HashMap<>();

    /** Groups by id, with their house and members. */
    public final Map<Integer, JsonObject> groups = new LinkedHashMap<>();

    public final Map<Integer, Set<String>> members = new HashMap<>();

    private final Map<Integer, String> groupHouse = new HashMap<>();

    private int nextGroupId = 1;

    private int nextGroupAddress = 0xC001;

    public MeshRoutes(CloudServer cloud) {
        cloud.route("/api/oem_app/ble_mesh_device/batch_apply_unicast_address", true, call -> {
            String houseId = call.require("houseId");
            List<JsonObject> out = new ArrayList<>();
            for (String uuid : call.require("uuids").split(",")) {
                out.add(provisionParams(uuid, allocate(houseId)));
            }
            return out;
        });
        cloud.route("/api/oem_app/ble_mesh_device/query_provision_params", true,
                call -> provisionParams(call.require("uuid"), 0));
        cloud.route("/api/oem_app/ble_mesh_device/apply_unicast_address", true, call -> {
            JsonObject address = new JsonObject();
            address.addProperty("primaryAddress", allocate(call.require("houseId")));
            return address;
        });
        cloud.route("/api/oem_app/ble_mesh_product/by_uuid_product_ids", true, call -> {
            List<JsonObject> out = new ArrayList<>();
            for (String id : call.require("uuidProductIds").split(",")) {
                JsonObject pic = new JsonObject();
                pic.addProperty("uuidProductId", id);
                pic.addProperty("productKey", "pk_" + id);
                pic.addProperty("productName", "Mesh light");
                pic.addProperty("productPic", "");
                pic.addProperty("modelId", id);
                pic.addProperty("protocolCode", "ble_mesh");
                out.add(pic);
            }
            return out;
        });
        cloud.route("/api/oem_app/ble_mesh_communication/report", true, call -> {
            JsonObject info = provisioners.computeIfAbsent(call.require("houseId"), h -> {
                JsonObject p = new JsonObject();
                p.addProperty("userUnicastAddress", 0x7F00);
                return p;
            });
            if (call.param("userUnicastAddress") != null) {
                info.addProperty("userUnicastAddress", Integer.parseInt(call.param("userUnicastAddress")));
            }
            info.addProperty("ivIndex", Integer.parseInt(call.require("ivIndex")));
            info.addProperty("sequenceNumber", Integer.parseInt(call.require("sequenceNumber")));
            return info;
        });
        cloud.route("/api/oem_app/mesh_group/create", true, call -> {
            String houseId = call.require("houseId");
            JsonObject group = new JsonObject();
            int id = nextGroupId++;
            group.addProperty("id", id);
            group.addProperty("groupName", call.require("groupName"));
            group.addProperty("tag", call.param("tag"));
            group.addProperty("type", Integer.parseInt(call.params.getOrDefault("type", "1")));
            group.addProperty("roomId", call.param("roomId"));
            group.addProperty("isCommonGroup", Integer.parseInt(call.params.getOrDefault("isCommonGroup", "0")));
            group.addProperty("groupAddress", nextGroupAddress++);
            groups.put(id, group);
            members.put(id, new LinkedHashSet<>());
            groupHouse.put(id, houseId);
            return withMembers(id);
        });
        cloud.route("/api/oem_app/mesh_group/list", true, call -> {
            String houseId = call.require("houseId");
            List<JsonObject> out = new ArrayList<>();
            for (Integer id : groups.keySet()) {
                if (houseId.equals(groupHouse.get(id))) {
                    out.add(withMembers(id));
                }
            }
            return out;
        });
        cloud.route("/api/oem_app/mesh_group/list_devices", true, call -> {
            List<JsonObject> out = new ArrayList<>();
            int groupId = group(call).get("id").getAsInt();
            for (String deviceId : new ArrayList<>(members(call))) {
                JsonObject device = new JsonObject();
                device.addProperty("deviceId", deviceId);
                device.addProperty("groupId", groupId);
                describe(cloud, deviceId, device);
                out.add(device);
            }
            return out;
        });
        cloud.route("/api/oem_app/mesh_group/modify", true, call -> {
            JsonObject group = group(call);
            group.addProperty("groupName", call.require("groupName"));
            if (call.param("roomId") != null) {
                group.addProperty("roomId", call.param("roomId"));
            }
            if (call.param("isCommonGroup") != null) {
                group.addProperty("isCommonGroup", Integer.parseInt(call.param("isCommonGroup")));
            }
            return null;
        });
        cloud.route("/api/oem_app/mesh_group/remove", true, call -> {
            int id = group(call).get("id").getAsInt();
            groups.remove(id);
            members.remove(id);
            groupHouse.remove(id);
            return null;
        });
        for (String join : new String[]{"join", "remote_join"}) {
            cloud.route("/api/oem_app/mesh_group/" + join, true, call -> {
                members(call).addAll(ids(call.require("placeholderIds")));
                return null;
            });
        }
        for (String leave : new String[]{"leave", "remote_leave"}) {
            cloud.route("/api/oem_app/mesh_group/" + leave, true, call -> {
                members(call).removeAll(ids(call.require("placeholderIds")));
                return null;
            });
        }
        cloud.route("/api/oem_app/mesh_group/get_group_addr_list", true, call -> {
            Set<String> wanted = ids(call.require("groupAddrListStr"));
            JsonArray found = new JsonArray();
            for (Integer id : groups.keySet()) {
                if (wanted.contains(String.valueOf(groups.get(id).get("groupAddress").getAsInt()))) {
                    found.add(withMembers(id));
                }
            }
            JsonObject info = new JsonObject();
            info.add("groups", found);
            return info;
        });
        for (String props : new String[]{"mesh_group/set_props", "mesh_group/report_props"}) {
            cloud.route("/api/oem_app/" + props, true, call -> {
                group(call).addProperty("props", call.param("props"));
                return null;
            });
        }
        for (String report : new String[]{"ble_mesh_device/report_props", "ble_mesh_device/batch_report_props",
                "ble_mesh_device/set_props", "ble_mesh_device/sync_props", "ble_mesh_device/send_raw_cmd"}) {
            cloud.route("/api/oem_app/" + report, true, call -> null);
        }
    }

    private int allocate(String houseId) {
        int address = nextAddress.getOrDefault(houseId, 0x0002);
        nextAddress.put(houseId, address + 1);
        return address;
    }

    private static JsonObject provisionParams(String uuid, int address) throws CloudServer.CloudError {
        if (uuid.length() < 16) {
            throw new CloudServer.CloudError(CloudServer.CODE_DATA_ERROR, "bad uuid " + uuid);
        }
        JsonObject params = new JsonObject();
        params.addProperty("authKey", authKey(uuid));
        params.addProperty("elementCount", 1);
        params.addProperty("nodeType", uuid.startsWith("02") ? 1 : 0);
        params.addProperty("productId", uuid.substring(8, 16));
        params.addProperty("productKey", "pk_" + uuid.substring(8, 16));
        JsonObject unicast = new JsonObject();
        unicast.addProperty("addressCount", 1);
        unicast.addProperty("primaryAddress", address);
        params.add("unicastAddressVo", unicast);
        params.add("meshModels", new JsonArray());
        return params;
    }

    /** The auth key handed out for a device uuid. */
    public static String authKey(String uuid) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(uuid.toUpperCase().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (int i = 0; i < 16; i++) {
                hex.append(String.format("%02X", digest[i]));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonObject group(CloudServer.Call call) throws CloudServer.CloudError {
        JsonObject group = groups.get(Integer.parseInt(call.require("groupId")));
        if (group == null) {
            throw new CloudServer.CloudError(CloudServer.CODE_DATA_ERROR, "no such group");
        }
        return group;
    }

    private Set<String> members(CloudServer.Call call) throws CloudServer.CloudError {
        return members.get(group(call).get("id").getAsInt());
    }

    JsonObject withMembers(int id) {
        JsonObject group = groups.get(id).deepCopy();
        JsonArray devices = new JsonArray();
        for (String deviceId : members.get(id)) {
            JsonObject device = new JsonObject();
            device.addProperty("deviceId", deviceId);
            device.addProperty("groupId", id);
            devices.add(device);
        }
        group.addProperty("deviceCount", devices.size());
        group.add("britetroMeshGroupDeviceList", devices);
        return group;
    }

    /**
     * Adds the name and mesh address ("addr") of the registered device that holds this placeholder
     * id, itself or as one of its channels (subDeviceList).
     */
    private static void describe(CloudServer cloud, String placeHolderId, JsonObject member) {
        for (JsonObject device : cloud.pairing.devices.values()) {
            if (placeHolderId.equals(SceneRoutes.text(device, "placeHolderId")) && device.has("meshPrimaryAddress")) {
                member.add("addr", device.get("meshPrimaryAddress"));
            }
            for (int i = 0; device.has("subDeviceList") && i < device.getAsJsonArray("subDeviceList").size(); i++) {
                JsonObject channel = device.getAsJsonArray("subDeviceList").get(i).getAsJsonObject();
                if (placeHolderId.equals(SceneRoutes.text(channel, "placeHolderId"))) {
                    member.add("addr", channel.get("meshAddress"));
                }
            }
            if (member.has("addr")) {
                member.add("name", device.get("name"));
                return;
            }
        }
    }

    private static Set<String> ids(String list) {
        Set<String> out = new LinkedHashSet<>();
        for (String id : list.replace("[", "").replace("]", "").replace("\"", "").split(",")) {
            if (!id.trim().isEmpty()) {
                out.add(id.trim());
            }
        }
        return out;
    }
}
