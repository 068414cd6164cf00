package cloudserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Messages of the cloud stand-in (see CloudServer): each device alarm the cloud sends out is kept,
 * newest first, for the account it went to. /api/v1/messagePush/list answers the latest ones in
 * ArgPushMessage's shape ({data: [{title, content, type, deviceId, roomName, image, time}],
 * totalRecords}); /api/v1/messagePush/device/message_list answers one device's, a page at a time,
 * in ArgPushDeviceMessage's shape ({data: [{content, time}], pageSize, totalRecords}).
 */
public class MessageRoutes {

    /** One message as the cloud sent it. */
    public static class Message {
        public final String account;
        public final String houseId;
        public final JsonObject detail = new JsonObject();

        Message(String account, String houseId) {
            this.account = account;
            this.houseId = houseId;
        }
    }

    public final List<Message> messages = new ArrayList<>();
    private final CloudServer cloud;

    MessageRoutes(CloudServer cloud) {
        this.cloud = cloud;
        cloud.route("/api/v1/messagePush/list", true, call -> {
            int pageSize = Integer.parseInt(call.require("pageSize"));
            List<Message> mine = select(call.account, null, null);
            JsonArray data = new JsonArray();
            for (Message message : mine.subList(0, Math.min(pageSize, mine.size()))) {
                data.add(message.detail);
            }
            JsonObject page = new JsonObject();
            page.add("data", data);
            page.addProperty("totalRecords", mine.size());
            return page;
        });
        cloud.route("/api/v1/messagePush/device/message_list", true, call -> {
            int pageNum = Integer.parseInt(call.require("pageNum"));
            int pageSize = Integer.parseInt(call.require("pageSize"));
            List<Message> mine = select(call.account, call.param("houseId"), call.require("deviceId"));
            JsonArray data = new JsonArray();
            for (int i = (pageNum - 1) * pageSize; i >= 0 && i < Math.min(pageNum * pageSize, mine.size()); i++) {
                JsonObject row = new JsonObject();
                row.add("content", mine.get(i).detail.get("content"));
                row.add("time", mine.get(i).detail.get("time"));
                data.add(row);
            }
            JsonObject page = new JsonObject();
            page.add("data", data);
            page.addProperty("pageSize", pageSize);
            page.addProperty("totalRecords", mine.size());
            return page;
        });
    }

    private List<Message> select(String account, String houseId, String deviceId) {
        List<Message> found = new ArrayList<>();
        for (Message message : messages) {
            if (message.account.equals(account)
                    && (houseId == null || houseId.isEmpty() || houseId.equals(message.houseId))
                    && (deviceId == null || deviceId.equals(message.detail.get("deviceId").getAsString()))) {
                found.add(message);
            }
        }
        return found;
    }

    /**
     * Keeps a device alarm for the account, sends the push content the cloud sends for it (method
     * thing.service.device.property.alarm) to the account's push sockets and returns it, for whoever
     * plays the other push channel.
     */
    public synchronized String alarm(String account, String houseId, String deviceId, String roomName, String title, String text) {
        Message message = new Message(account, houseId);
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
        message.detail.addProperty("title", title);
        message.detail.addProperty("content", text);
        message.detail.addProperty("type", "1");
        message.detail.addProperty("deviceId", deviceId);
        message.detail.addProperty("roomName", roomName);
        message.detail.addProperty("image", "");
        message.detail.addProperty("time", time);
        messages.add(0, message);
        JsonObject push = new JsonObject();
        push.addProperty("method", "thing.service.device.property.alarm");
        push.addProperty("uuid", deviceId);
        push.addProperty("houseId", houseId);
        push.addProperty("title", title);
        push.addProperty("alarmMsg", text);
        push.addProperty("roomName", roomName);
        push.addProperty("time", time);
        cloud.push.send(account, push.toString());
        return push.toString();
    }
}
