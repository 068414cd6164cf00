package cloudserver;

import com.ezviz.sdk.configwifi.StandInCamera;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in cloud, camera part: the cameras (StandInCamera) are checked and bound by serial number
 * and verify code (a device of the third cloud that joined the router, PairingRoutes.thirdCloud, is
 * bound by its id, after the account's auth check), and a bound camera gets its stream address ("thirdUrl", a stream under this
 * server's address with the asked quality) and is turned (PTZ). Codes: 13004 unknown serial,
 * 14022 wrong verify code, 14023 bound by another account, 14114 camera offline.
 */
public class CameraRoutes {
    private final CloudServer cloud;
    /** Serial number to the account that bound it. */
    public final Map<String, String> owners = new HashMap<>();

    CameraRoutes(CloudServer cloud) {
        this.cloud = cloud;
        cloud.route("/api/device/check/bind", true, call -> {
            camera(call.require("deviceId"));
            Map<String, Object> state = new HashMap<>();
            String owner = owners.get(call.require("deviceId"));
            state.put("bind", owner != null);
            state.put("account", owner);
            return state;
        });
        // the account may bind devices of the third cloud
        cloud.route("/api/user/ilifesmart/auth/check", true, call -> null);
        cloud.route("/api/device/third/cloud/bind", true, call -> {
            // a camera, or a device of the third cloud (ESPTouch) that joined the router
            String serial = call.require("deviceId");
            StandInCamera camera = cloud.pairing.thirdCloud.contains(serial) ? null : camera(serial);
            if (camera != null) {
                String code = call.param("extend");
                if (code != null && !code.isEmpty() && !code.equals(camera.verifyCode)) {
                    throw new CloudServer.CloudError(14022, "wrong verify code");
                }
                String owner = owners.get(camera.serial);
                if (owner != null && !owner.equals(call.account)) {
                    throw new CloudServer.CloudError(14023, "bound by another account");
                }
                if (!camera.isOnline()) {
                    throw new CloudServer.CloudError(14114, "camera offline");
                }
                owners.put(camera.serial, call.account);
            }
            JsonObject device = cloud.pairing.record(serial);
            device.addProperty("name", call.require("name"));
            device.addProperty("houseId", call.require("houseId"));
            device.addProperty("roomId", cloud.houses.roomFor(call.require("houseId"), call.param("roomId")));
            device.addProperty("productKey", call.require("productKey"));
            device.addProperty("model", camera == null ? null : camera.model);
            // the app reads "1" as online
            device.addProperty("onlineState", "1");
            cloud.pairing.devices.put(serial, device);
            return device;
        });
        cloud.route("/api/device/third/cloud/delete", true, call -> {
            StandInCamera camera = camera(call.require("deviceId"));
            if (!call.account.equals(owners.get(camera.serial))) {
                throw new CloudServer.CloudError(14023, "bound by another account");
            }
            owners.remove(camera.serial);
            cloud.pairing.devices.remove(camera.serial);
            return null;
        });
        cloud.route("/api/device/third/cloud/property/control", true, call -> {
            StandInCamera camera = camera(call.require("deviceId"));
            if (!call.account.equals(owners.get(camera.serial))) {
                throw new CloudServer.CloudError(13004, "not your camera");
            }
            if (!camera.isOnline()) {
                throw new CloudServer.CloudError(14114, "camera offline");
            }
            Map<String, Object> answer = new HashMap<>();
            for (Map.Entry<String, JsonElement> property : JsonParser.parseString(call.require("property")).getAsJsonObject().entrySet()) {
                JsonObject value = property.getValue().getAsJsonObject();
                if (property.getKey().equals("playAddress")) {
                    String quality = value.get("protocol").getAsString().replace("quality:", "");
                    answer.put("thirdUrl", cloud.url() + "camera/" + camera.serial + "/" + ("1".equals(quality) ? "smooth" : "hd") + ".m3u8");
                } else if (property.getKey().equals("startRotate")) {
                    camera.turning = value.get("direction").getAsString();
                } else if (property.getKey().equals("stopRotate")) {
                    camera.turning = null;
                } else {
                    throw new CloudServer.CloudError(CloudServer.CODE_DATA_ERROR, "unknown property " + property.getKey());
                }
            }
            answer.put("turning", camera.turning);
            return answer;
        });
    }

    private static StandInCamera camera(String serial) throws CloudServer.CloudError {
        StandInCamera camera = StandInCamera.cameras.get(serial);
        if (camera == null) {
            throw new CloudServer.CloudError(13004, "unknown serial number");
        }
        return camera;
    }
}
