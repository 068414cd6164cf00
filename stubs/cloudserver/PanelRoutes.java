package cloudserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * STAND-IN (part of the cloud stand-in, see CloudServer): what a device's panel calls beyond the
 * device routes. Every property a device takes ({@link #set}: a command, an rrpc call) is kept in
 * its log and pushed on the push socket to the members of the device's house as
 * thing.service.device.property.report. /api/si/device/rrpc sets properties and answers the values
 * the device now has; /api/v1/history_log/device_property_log_combine pages through a device's log
 * of some properties, newest first ({data: [{property, value, time}], pageNum, pageSize,
 * totalRecords}); /api/v1/show/device_property_log_split splits the log of one property into
 * "size" hours (type "day": days) up to endTime, each with the mean of its numeric values
 * ([{time, value}], oldest first, no value where none was taken); /api/oem_app/device/update_position
 * moves (roomId) or renames (name) a sub-device known by its place-holder id.
 */
public class PanelRoutes {
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    private final CloudServer cloud;
    /** Device id to the properties it took, oldest first: {property, value, time (ms)}. */
    public final Map<String, List<JsonObject>> log = new LinkedHashMap<>();

    PanelRoutes(CloudServer cloud) {
        this.cloud = cloud;
        cloud.route("/api/si/device/rrpc", true, call -> {
            JsonObject device = device(call.require("deviceId"));
            JsonObject sent = JsonParser.parseString(call.require("setParams")).getAsJsonObject();
            set(device, sent);
            JsonObject now = new JsonObject();
            for (String key : sent.keySet()) {
                now.add(key, device.getAsJsonObject("properties").getAsJsonObject(key).get("value"));
            }
            return now;
        });
        cloud.route("/api/v1/history_log/device_property_log_combine", true, call -> {
            List<String> properties = Arrays.asList(call.require("property").split(","));
            int pageNum = Integer.parseInt(call.require("pageNum"));
            int pageSize = Integer.parseInt(call.require("pageSize"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject entry : log.getOrDefault(device(call.require("deviceId")).get("deviceId").getAsString(), new ArrayList<>())) {
                if (properties.contains(entry.get("property").getAsString())) {
                    found.add(0, entry);
                }
            }
            JsonArray data = new JsonArray();
            for (int i = (pageNum - 1) * pageSize; i >= 0 && i < Math.min(pageNum * pageSize, found.size()); i++) {
                JsonObject row = found.get(i).deepCopy();
                row.addProperty("time", new SimpleDateFormat(TIME, Locale.ROOT).format(new Date(row.get("time").getAsLong())));
                data.add(row);
            }
            JsonObject page = new JsonObject();
            page.add("data", data);
            page.addProperty("pageNum", pageNum);
            page.addProperty("pageSize", pageSize);
            page.addProperty("totalRecords", found.size());
            return page;
        });
        cloud.route("/api/v1/show/device_property_log_split", true, call -> {
            String property = call.require("property");
            int size = Integer.parseInt(call.require("size"));
            long span = "day".equals(call.param("type")) ? 86400000L : 3600000L;
            long end = millis(call.require("endTime"));
            List<JsonObject> entries = log.getOrDefault(device(call.require("deviceId")).get("deviceId").getAsString(), new ArrayList<>());
            JsonArray buckets = new JsonArray();
            for (long from = end - size * span; from < end; from += span) {
                double sum = 0;
                int count = 0;
                for (JsonObject entry : entries) {
                    long time = entry.get("time").getAsLong();
                    if (property.equals(entry.get("property").getAsString()) && time >= from && time < from + span) {
                        sum += Double.parseDouble(entry.get("value").getAsString());
                        count++;
                    }
                }
                JsonObject bucket = new JsonObject();
                bucket.addProperty("time", new SimpleDateFormat(TIME, Locale.ROOT).format(new Date(from)));
                bucket.addProperty("value", count == 0 ? null : sum / count);
                buckets.add(bucket);
            }
            return buckets;
        });
        cloud.route("/api/oem_app/device/update_position", true, call -> {
            String holder = call.require("deviceId");
            for (JsonObject device : cloud.pairing.devices.values()) {
                if (device.has("placeHolderId") && holder.equals(device.get("placeHolderId").getAsString())) {
                    if (call.param("name") != null) {
                        device.addProperty("name", call.param("name"));
                    }
                    if (call.param("roomId") != null) {
                        device.addProperty("roomId", call.param("roomId"));
                        JsonObject moved = report(device);
                        moved.addProperty("newRoomId", call.param("roomId"));
                        push(device, moved);
                    }
                    return null;
                }
            }
            throw new CloudServer.CloudError(CloudServer.CODE_DATA_ERROR, "no such device");
        });
    }

    /** The device takes each property value sent, e.g. {"Switch":"0"}; each is logged and pushed. */
    public void set(JsonObject device, JsonObject sent) {
        if (!device.has("properties")) {
            device.add("properties", new JsonObject());
        }
        JsonObject properties = device.getAsJsonObject("properties");
        JsonObject report = report(device);
        long now = System.currentTimeMillis();
        for (String key : sent.keySet()) {
            JsonObject property = properties.has(key) ? properties.getAsJsonObject(key) : new JsonObject();
            property.addProperty("value", sent.get(key).getAsString());
            properties.add(key, property);
            JsonObject entry = new JsonObject();
            entry.addProperty("property", key);
            entry.addProperty("value", sent.get(key).getAsString());
            entry.addProperty("time", now);
            log.computeIfAbsent(device.get("deviceId").getAsString(), id -> new ArrayList<>()).add(entry);
            JsonObject change = new JsonObject();
            change.addProperty("value", sent.get(key).getAsString());
            // in seconds, as the SDK reads a report's "when"
            change.addProperty("when", String.valueOf(now / 1000));
            report.add(key, change);
        }
        push(device, report);
    }

    private static JsonObject report(JsonObject device) {
        JsonObject report = new JsonObject();
        report.addProperty("method", "thing.service.device.property.report");
        report.addProperty("uuid", device.get("deviceId").getAsString());
        return report;
    }

    /** To every member of the device's house with a push socket open. */
    private void push(JsonObject device, JsonObject push) {
        JsonElement houseId = device.get("houseId");
        HouseRoutes.House house = houseId == null || houseId.isJsonNull() ? null : cloud.houses.houses.get(houseId.getAsString());
        for (String member : house == null ? new ArrayList<String>() : house.members) {
            cloud.push.send(member, push.toString());
        }
    }

    private JsonObject device(String deviceId) throws CloudServer.CloudError {
        JsonObject device = cloud.pairing.devices.get(deviceId);
        if (device == null) {
            throw new CloudServer.CloudError(CloudServer.CODE_DATA_ERROR, "no such device");
        }
        return device;
    }

    /** Epoch milliseconds (or seconds) or a time as the cloud writes it. */
    private static long millis(String time) throws CloudServer.CloudError {
        try {
            long number = Long.parseLong(time);
            return number < 100000000000L ? number * 1000 : number;
        } catch (NumberFormatException notNumber) {
            try {
                return new SimpleDateFormat(TIME, Locale.ROOT).parse(time).getTime();
            } catch (ParseException e) {
                throw new CloudServer.CloudError(CloudServer.CODE_DATA_ERROR, "bad endTime " + time);
            }
        }
    }
}
