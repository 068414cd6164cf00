package cloudserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in cloud, IR remote part: each house's IR hubs and remotes as the app saves them. An
 * import (/api/device/third/cloud/yaokan/import) keeps the house's deviceInfo and, when sent,
 * remoteInfo, both JSON arrays; info (/api/device/third/cloud/yaokan/info) answers them in
 * YKInfoModel's shape, as JSON text; setStudyId (/api/device/third/cloud/remoteControl/setStudyId)
 * gives the remote named by deviceId "hubDid_rid", in a house of the caller, its learnt code's id.
 */
public class IrRoutes {

    /** What a house's hubs and remotes were last saved as. */
    public static class Saved {
        public JsonArray devices = new JsonArray();
        public JsonArray remotes = new JsonArray();
    }

    /** By house id. */
    public final Map<String, Saved> houses = new LinkedHashMap<>();
    private final CloudServer cloud;

    IrRoutes(CloudServer cloud) {
        this.cloud = cloud;
        cloud.route("/api/device/third/cloud/yaokan/import", true, call -> {
            Saved saved = houses.computeIfAbsent(member(call, call.require("houseId")), id -> new Saved());
            // an empty device list is sent as ""
            saved.devices = array(call.param("deviceInfo"));
            if (call.param("remoteInfo") != null) {
                saved.remotes = array(call.param("remoteInfo"));
            }
            return null;
        });
        cloud.route("/api/device/third/cloud/yaokan/info", true, call -> {
            Saved saved = houses.get(member(call, call.require("houseId")));
            Map<String, String> info = new LinkedHashMap<>();
            if (saved != null) {
                info.put("deviceInfo", saved.devices.toString());
                info.put("remoteInfo", saved.remotes.toString());
            }
            return info;
        });
        cloud.route("/api/device/third/cloud/remoteControl/setStudyId", true, call -> {
            String deviceId = call.require("deviceId");
            for (Map.Entry<String, Saved> house : houses.entrySet()) {
                if (!isMember(call, house.getKey())) {
                    continue;
                }
                for (JsonElement device : house.getValue().devices) {
                    String did = device.getAsJsonObject().get("did").getAsString();
                    if (!deviceId.startsWith(did + "_")) {
                        continue;
                    }
                    String mac = device.getAsJsonObject().get("mac").getAsString();
                    for (JsonElement remote : house.getValue().remotes) {
                        JsonObject rc = remote.getAsJsonObject();
                        if (deviceId.substring(did.length() + 1).equals(text(rc, "rid")) && mac.equals(text(rc, "mac"))) {
                            rc.addProperty("study_Id", call.require("studyId"));
                            return null;
                        }
                    }
                }
            }
            throw new CloudServer.CloudError(CloudServer.CODE_DATA_ERROR, "no remote " + deviceId);
        });
    }

    /** The house id, when the caller is one of its members. */
    private String member(CloudServer.Call call, String houseId) throws CloudServer.CloudError {
        if (!isMember(call, houseId)) {
            throw new CloudServer.CloudError(CloudServer.CODE_DATA_ERROR, "no house " + houseId);
        }
        return houseId;
    }

    private boolean isMember(CloudServer.Call call, String houseId) {
        HouseRoutes.House house = cloud.houses.houses.get(houseId);
        return house != null && house.members.contains(call.account);
    }

    private static JsonArray array(String json) throws CloudServer.CloudError {
        if (json == null || json.isEmpty()) {
            return new JsonArray();
        }
        try {
            return JsonParser.parseString(json).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new CloudServer.CloudError(CloudServer.CODE_DATA_ERROR, "not a list: " + json);
        }
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
