package cloudserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Families (houses) of the cloud stand-in (see CloudServer): each house keeps its owner, members,
 * floors, rooms and album photos (uploaded through OssRoutes) in memory. A new account gets a default house with one floor and one room the
 * first time it lists its houses. The installer's side hands a house over by a QR code that the stand-in
 * issues (deliveryCode); a house handed over so belongs to a project until its new owner resumes it. Answers are shaped like the SDK's entities (ArgHouseInfo,
 * ArgHouseListInfo, ArgHouseDetail, ArgRoomInfo, ArgHouseMember) and the floor/room JSON the app
 * parses ({floor, floorName}, {id, roomId, name, roomName, floor, floorName, sort, groupInfo}); each room
 * has an all-off and an all-on mesh group (groupInfo types "0" and "1", addresses from 0xE001 up) and a
 * one-key device list per type, which its all-off and all-on switch. A room lists each device with its
 * channels (subDeviceList), by which the app finds a room's or group's devices; a device of one channel
 * that gives none is listed with itself as its channel.
 */
public class HouseRoutes {

    /** One house. */
    public static class House {
        public final String id;
        public String name;
        public String owner;
        public String province = "";
        public String city = "";
        public String county = "";
        public String cityCode = "";
        public final List<String> members = new ArrayList<>();
        /** floor number to floor name, in order. */
        public final Map<String, String> floors = new LinkedHashMap<>();
        public final List<JsonObject> rooms = new ArrayList<>();
        /** The owner who handed this house over, until it is resumed. */
        public String formerOwner;
        /** The project of a house handed over by QR code (sent as the detail's projectId), until it is resumed. */
        public String projectId;
        /** The family album: {id, imageUrl, createGmt}, oldest first. */
        public final List<JsonObject> album = new ArrayList<>();

        House(String id, String name, String owner) {
            this.id = id;
            this.name = name;
            this.owner = owner;
            members.add(owner);
        }
    }

    private final CloudServer cloud;
    public final Map<String, House> houses = new LinkedHashMap<>();
    private int nextHouse = 1;
    private int nextRoom = 1;
    private int nextImage = 1;
    private int nextProject = 1;
    private int nextRoomGroup = 1;
    /** The one-key device ids of each room and type ("roomId/type"). */
    public final Map<String, List<String>> oneKeyDevices = new LinkedHashMap<>();
    /** The hand-over QR codes issued, each with the id of its house. */
    private final Map<String, String> deliveryCodes = new LinkedHashMap<>();

    HouseRoutes(CloudServer cloud) {
        this.cloud = cloud;
        cloud.route("/api/v1/house/list", true, call -> {
            JsonObject list = new JsonObject();
            list.add("houseList", houseInfos(call.account));
            return list;
        });
        cloud.route("/api/space/house/house-list", true, call -> houseInfos(call.account));
        cloud.route("/api/oem_app/house/init", true, call -> houseInfo(defaultHouse(call.account), call.account));
        cloud.route("/api/oem_app/house/create", true, call -> {
            House house = create(call.require("houseName"), call.account);
            setLocation(house, call);
            return houseInfo(house, call.account);
        });
        cloud.route("/api/oem_app/house/edit", true, call -> {
            House house = owned(call);
            if (call.param("houseName") != null && !call.param("houseName").isEmpty()) {
                house.name = call.param("houseName");
            }
            setLocation(house, call);
            return null;
        });
        cloud.route("/api/oem_app/house/delete", true, call -> {
            houses.remove(owned(call).id);
            return null;
        });
        cloud.route("/api/oem_app/house/get_house_info", true, call -> detail(member(call)));
        cloud.route("api/v1/house/get_house_users", true, call -> detail(member(call)).get("userList"));
        cloud.route("/api/oem_app/house/user/add", true, call -> {
            House house = owned(call);
            String phone = call.require("phone");
            if (!cloud.accounts.accounts.containsKey(phone)) {
                throw new CloudServer.CloudError(AccountRoutes.NO_REGISTER, "account not registered");
            }
            if (!house.members.contains(phone)) {
                house.members.add(phone);
            }
            return null;
        });
        cloud.route("/api/oem_app/house/user/delete", true, call -> {
            House house = member(call);
            String phone = call.require("phone");
            if (!phone.equals(call.account) && !house.owner.equals(call.account)) {
                throw new CloudServer.CloudError(CloudServer.CODE_DATA_ERROR, "not the owner");
            }
            house.members.remove(phone);
            return null;
        });
        // A house handed over by QR: the account it is handed to accepts it and becomes its owner;
        // the one who handed it over may take it back (resume).
        cloud.route("/api/space/house/delivery", true, call -> {
            House house = houses.get(call.require("houseId"));
            String mobile = call.require("mobile");
            if (house == null || !mobile.equals(call.account) && !house.members.contains(call.account)) {
                throw new CloudServer.CloudError(CloudServer.CODE_DATA_ERROR, "no house " + call.param("houseId"));
            }
            if (!house.members.contains(mobile)) {
                house.members.add(mobile);
            }
            house.formerOwner = house.owner;
            house.owner = mobile;
            house.projectId = String.valueOf(nextProject++);
            return null;
        });
        // A scanned hand-over code names its house to the account that scanned it, which may then accept it.
        cloud.route("/api/system/qr-code/scanqr-key", true, call -> {
            House house = houses.get(deliveryCodes.getOrDefault(call.require("qrKey"), ""));
            if (house == null) {
                throw new CloudServer.CloudError(16041, "qr code invalid");
            }
            JsonObject data = new JsonObject();
            data.addProperty("mobile", call.account);
            data.addProperty("houseId", house.id);
            data.addProperty("houseName", house.name);
            return data;
        });
        cloud.route("api/user/exists/check", true, call -> {
            String name = call.require("username");
            if (!cloud.accounts.accounts.containsKey(name)) {
                throw new CloudServer.CloudError(AccountRoutes.NO_REGISTER, "account not registered");
            }
            return name;
        });
        // The code that confirms a hand-over goes to the owner's own account.
        cloud.route("/api/user/deliver/code", true, call -> cloud.accounts.sendCode("deliver", call.account));
        cloud.route("/api/space/house/delivery/admin", true, call -> {
            House house = owned(call);
            String target = call.require("targetUserId");
            if (!cloud.accounts.accounts.containsKey(target)) {
                throw new CloudServer.CloudError(AccountRoutes.NO_REGISTER, "account not registered");
            }
            if ("1".equals(call.param("verifyType"))) {
                if (!call.require("verifyCode").equals(cloud.accounts.accounts.get(call.account).password)) {
                    throw new CloudServer.CloudError(AccountRoutes.PASSWORD_ERROR, "wrong password");
                }
            } else {
                cloud.accounts.checkCode("deliver", call.account, call.require("verifyCode"), true);
            }
            if (!house.members.contains(target)) {
                house.members.add(target);
            }
            house.formerOwner = house.owner;
            house.owner = target;
            return null;
        });
        // The owner of a house handed over by QR code gives it back to the one who handed it over.
        cloud.route("/api/space/house/resume", true, call -> {
            House house = owned(call);
            if (house.projectId == null) {
                throw new CloudServer.CloudError(CloudServer.CODE_DATA_ERROR, "not handed over by QR code");
            }
            house.owner = house.formerOwner;
            house.formerOwner = null;
            house.projectId = null;
            return null;
        });
        cloud.route("/api/space/floor/house/list", true, call -> floors(member(call)));
        // The floors a house may have: 1 to 10, named as new floors are.
        cloud.route("/api/space/floor/list", true, call -> {
            JsonArray all = new JsonArray();
            for (int floor = 1; floor <= 10; floor++) {
                JsonObject f = new JsonObject();
                f.addProperty("floor", String.valueOf(floor));
                f.addProperty("floorName", "F" + floor);
                all.add(f);
            }
            return all;
        });
        cloud.route("/api/space/floor/house/add", true, call -> {
            House house = owned(call);
            JsonElement json = JsonParser.parseString(call.require("floorJson"));
            for (JsonElement floor : json.isJsonArray() ? json.getAsJsonArray() : single(json)) {
                JsonObject f = floor.getAsJsonObject();
                house.floors.put(f.get("floor").getAsString(), f.get("floorName").getAsString());
            }
            return null;
        });
        cloud.route("/api/space/floor/house/modify", true, call -> {
            House house = owned(call);
            String floor = call.require("floor");
            if (!house.floors.containsKey(floor)) {
                throw new CloudServer.CloudError(CloudServer.CODE_DATA_ERROR, "no floor " + floor);
            }
            house.floors.put(floor, call.require("floorName"));
            for (JsonObject room : house.rooms) {
                if (floor.equals(room.get("floor").getAsString())) {
                    room.addProperty("floorName", call.param("floorName"));
                }
            }
            return null;
        });
        cloud.route("/api/space/floor/house/delete", true, call -> {
            House house = owned(call);
            String floor = call.require("floor");
            house.floors.remove(floor);
            house.rooms.removeIf(room -> floor.equals(room.get("floor").getAsString()));
            return null;
        });
        cloud.route("/api/space/floor/room/list", true, call -> floorRooms(member(call)));
        // The rooms a gateway is linked to (deviceName carries its id): every floor's rooms, the linked ones checked.
        cloud.route("/api/space/room/room-gw-list", true, call -> {
            JsonArray list = floorRooms(member(call));
            JsonArray linked = linkedRooms(call.require("deviceName"));
            for (JsonElement floor : list) {
                for (JsonElement room : floor.getAsJsonObject().getAsJsonArray("roomList")) {
                    room.getAsJsonObject().addProperty("checked", linked.contains(room.getAsJsonObject().get("roomId")) ? 1 : 0);
                }
            }
            return list;
        });
        // Links the gateway to the comma-separated roomIds (none when the field is left out).
        cloud.route("/api/space/room/update-room-gw", true, call -> {
            member(call);
            JsonArray linked = linkedRooms(call.require("deviceName"));
            List<JsonElement> roomIds = new ArrayList<>();
            for (String roomId : call.param("roomIds") == null ? new String[0] : call.param("roomIds").split(",")) {
                roomIds.add(room(call.account, roomId).get("roomId"));
            }
            while (linked.size() > 0) {
                linked.remove(0);
            }
            roomIds.forEach(linked::add);
            return null;
        });
        cloud.route("/api/oem_app/room/list", true, call -> rooms(member(call)));
        cloud.route("/api/oem_app/room/create", true, call -> {
            House house = owned(call);
            String floor = call.param("floor") == null || call.param("floor").isEmpty() ? "1" : call.param("floor");
            house.floors.putIfAbsent(floor, "F" + floor);
            return addRoom(house, call.require("roomName"), floor);
        });
        cloud.route("/api/oem_app/room/delete", true, call -> {
            String roomId = call.require("roomId");
            for (House house : houses.values()) {
                if (house.members.contains(call.account) && house.rooms.removeIf(r -> roomId.equals(r.get("roomId").getAsString()))) {
                    return null;
                }
            }
            throw new CloudServer.CloudError(CloudServer.CODE_DATA_ERROR, "no room " + roomId);
        });
        // all devices of a room on (type 1) or off (type 0): each switch property they have takes the type
        cloud.route("/api/oem_app/room/device_control", true, call -> {
            String roomId = call.require("roomId");
            room(call.account, roomId);
            for (JsonObject device : cloud.pairing.devices.values()) {
                if (device.has("properties") && device.has("roomId") && !device.get("roomId").isJsonNull() && roomId.equals(device.get("roomId").getAsString())) {
                    // each property is {value, propertyType}, as the status routes answer it
                    JsonObject properties = device.getAsJsonObject("properties");
                    for (String key : properties.keySet()) {
                        if (key.startsWith("Switch") || key.equals("switch") || key.startsWith("led_switch")) {
                            properties.getAsJsonObject(key).addProperty("value", call.require("type"));
                        }
                    }
                }
            }
            return null;
        });
        // a room's one-key devices, one list per type (1 all on, 0 all off), as a room's panel sets them
        cloud.route("/api/space/hotkey/device-add", true, call -> {
            List<String> ids = oneKeyList(call);
            for (JsonElement id : JsonParser.parseString(call.require("deviceIdList")).getAsJsonArray()) {
                if (!ids.contains(id.getAsString())) {
                    ids.add(id.getAsString());
                }
            }
            return null;
        });
        cloud.route("/api/space/hotkey/device-delete", true, call -> {
            List<String> ids = oneKeyList(call);
            for (JsonElement id : JsonParser.parseString(call.require("deviceIdList")).getAsJsonArray()) {
                ids.remove(id.getAsString());
            }
            return null;
        });
        // each listed device that is still registered: {deviceId, placeHolderId, name, productKey}
        cloud.route("/api/space/hotkey/device-list", true, call -> {
            JsonArray list = new JsonArray();
            for (String id : oneKeyList(call)) {
                for (JsonObject device : cloud.pairing.devices.values()) {
                    if (id.equals(SceneRoutes.text(device, "deviceId")) || id.equals(SceneRoutes.text(device, "placeHolderId"))) {
                        JsonObject entry = new JsonObject();
                        for (String key : new String[]{"deviceId", "placeHolderId", "name", "productKey"}) {
                            entry.addProperty(key, SceneRoutes.text(device, key));
                        }
                        list.add(entry);
                        break;
                    }
                }
            }
            return list;
        });
        cloud.route("/api/app/custom/sort", true, call -> {
            House house = owned(call);
            for (JsonElement item : JsonParser.parseString(call.require("jsonSortArray")).getAsJsonArray()) {
                JsonObject room = room(call.account, item.getAsJsonObject().get("id").getAsString());
                if (house.rooms.contains(room)) {
                    room.addProperty("sort", item.getAsJsonObject().get("sort").getAsInt());
                }
            }
            house.rooms.sort((a, b) -> Integer.compare(a.get("sort").getAsInt(), b.get("sort").getAsInt()));
            return null;
        });
        cloud.route("/api/v1/house/room/modify", true, call -> {
            JsonObject room = room(call.account, call.require("roomId"));
            room.addProperty("name", call.require("roomName"));
            room.addProperty("roomName", call.param("roomName"));
            return null;
        });
        // the family album: photos uploaded to object storage first, then added by their keys
        cloud.route("/api/system/photo/album/house/query", true, call -> member(call).album);
        cloud.route("/api/system/photo/album/house/add_images", true, call -> {
            House house = member(call);
            Map<String, byte[]> photos = new LinkedHashMap<>();
            for (String key : call.require("images").split(",")) {
                byte[] photo = cloud.oss.objects.get("britetro-avatar/" + key);
                if (photo == null) {
                    throw new CloudServer.CloudError(CloudServer.CODE_DATA_ERROR, "no upload " + key);
                }
                photos.put(key, photo);
            }
            for (Map.Entry<String, byte[]> photo : photos.entrySet()) {
                cloud.files.put("/britetro-avatar/" + photo.getKey(), photo.getValue());
                JsonObject image = new JsonObject();
                image.addProperty("id", String.valueOf(nextImage++));
                image.addProperty("imageUrl", cloud.url() + "britetro-avatar/" + photo.getKey());
                image.addProperty("createGmt", java.time.Instant.now().toString());
                house.album.add(image);
            }
            return null;
        });
        cloud.route("/api/system/photo/album/house/del_images", true, call -> {
            List<String> ids = java.util.Arrays.asList(call.require("imageIds").split(","));
            member(call).album.removeIf(image -> ids.contains(image.get("id").getAsString()));
            return null;
        });
    }

    private static JsonArray single(JsonElement json) {
        JsonArray array = new JsonArray();
        array.add(json);
        return array;
    }

    /** A hand-over QR code for the house, as the installer's side issues it. */
    public String deliveryCode(House house) {
        String code = "Akeeta_DeliverHouse:" + java.util.UUID.randomUUID().toString().replace("-", "") + "##";
        deliveryCodes.put(code, house.id);
        return code;
    }

    public House create(String name, String owner) {
        House house = new House(String.valueOf(nextHouse++), name, owner);
        houses.put(house.id, house);
        return house;
    }

    /** The account's first house, made (with floor 1 and a living room) when it has none. */
    public House defaultHouse(String account) {
        for (House house : houses.values()) {
            if (house.members.contains(account)) {
                return house;
            }
        }
        House house = create("My home", account);
        house.floors.put("1", "F1");
        addRoom(house, "Living room", "1");
        return house;
    }

    /** The room a device bound into a house is kept in: the one given, else the house's first (a device is always in a room). */
    public String roomFor(String houseId, String roomId) {
        House house = houses.get(houseId);
        return roomId != null && !roomId.isEmpty() || house == null || house.rooms.isEmpty() ? roomId : house.rooms.get(0).get("id").getAsString();
    }

    public JsonObject addRoom(House house, String name, String floor) {
        JsonObject room = new JsonObject();
        String id = String.valueOf(nextRoom++);
        room.addProperty("id", id);
        room.addProperty("roomId", id);
        room.addProperty("name", name);
        room.addProperty("roomName", name);
        room.addProperty("houseId", house.id);
        room.addProperty("floor", floor);
        room.addProperty("floorName", house.floors.get(floor));
        room.addProperty("sort", house.rooms.size() + 1);
        room.addProperty("deviceCount", 0);
        JsonArray groups = new JsonArray();
        for (String type : new String[]{"0", "1"}) {
            JsonObject group = new JsonObject();
            group.addProperty("groupId", nextRoomGroup);
            group.addProperty("groupAddress", 0xE000 + nextRoomGroup++);
            group.addProperty("type", type);
            groups.add(group);
        }
        room.add("groupInfo", groups);
        house.rooms.add(room);
        return room;
    }

    private void setLocation(House house, CloudServer.Call call) {
        if (call.param("province") != null) house.province = call.param("province");
        if (call.param("city") != null) house.city = call.param("city");
        if (call.param("county") != null) house.county = call.param("county");
        if (call.param("cityCode") != null) house.cityCode = call.param("cityCode");
    }

    private House member(CloudServer.Call call) throws CloudServer.CloudError {
        House house = houses.get(call.require("houseId"));
        if (house == null || !house.members.contains(call.account)) {
            throw new CloudServer.CloudError(CloudServer.CODE_DATA_ERROR, "no house " + call.param("houseId"));
        }
        return house;
    }

    private House owned(CloudServer.Call call) throws CloudServer.CloudError {
        House house = member(call);
        if (!house.owner.equals(call.account)) {
            throw new CloudServer.CloudError(CloudServer.CODE_DATA_ERROR, "not the owner");
        }
        return house;
    }

    /** The one-key device ids kept for the call's house, room and type. */
    private List<String> oneKeyList(CloudServer.Call call) throws CloudServer.CloudError {
        String roomId = call.require("roomId");
        if (member(call).rooms.stream().noneMatch(room -> roomId.equals(room.get("roomId").getAsString()))) {
            throw new CloudServer.CloudError(CloudServer.CODE_DATA_ERROR, "no room " + roomId);
        }
        return oneKeyDevices.computeIfAbsent(roomId + "/" + call.require("type"), key -> new ArrayList<>());
    }

    private JsonObject room(String account, String roomId) throws CloudServer.CloudError {
        for (House house : houses.values()) {
            for (JsonObject room : house.rooms) {
                if (house.members.contains(account) && roomId.equals(room.get("roomId").getAsString())) {
                    return room;
                }
            }
        }
        throw new CloudServer.CloudError(CloudServer.CODE_DATA_ERROR, "no room " + roomId);
    }

    private JsonArray houseInfos(String account) {
        defaultHouse(account);
        JsonArray list = new JsonArray();
        for (House house : houses.values()) {
            if (house.members.contains(account)) {
                list.add(houseInfo(house, account));
            }
        }
        return list;
    }

    private JsonObject houseInfo(House house, String account) {
        JsonObject info = new JsonObject();
        info.addProperty("houseId", house.id);
        info.addProperty("id", house.id);
        info.addProperty("name", house.name);
        info.addProperty("isMaster", house.owner.equals(account));
        info.addProperty("isMyselfOwn", house.owner.equals(account));
        info.addProperty("roomSize", house.rooms.size());
        info.addProperty("roomCount", house.rooms.size());
        info.addProperty("province", house.province);
        info.addProperty("city", house.city);
        info.addProperty("county", house.county);
        info.addProperty("cityCode", house.cityCode);
        info.addProperty("multilayer", house.floors.size() > 1 ? "1" : "0");
        info.addProperty("status", "1");
        return info;
    }

    private JsonObject detail(House house) {
        JsonObject detail = new JsonObject();
        detail.addProperty("houseId", house.id);
        detail.addProperty("name", house.name);
        detail.addProperty("province", house.province);
        detail.addProperty("city", house.city);
        detail.addProperty("county", house.county);
        detail.addProperty("cityCode", house.cityCode);
        detail.addProperty("projectId", house.projectId);
        detail.add("roomList", rooms(house));
        JsonArray users = new JsonArray();
        for (String member : house.members) {
            AccountRoutes.Account account = cloud.accounts.accounts.get(member);
            JsonObject user = new JsonObject();
            user.addProperty("userId", member);
            user.addProperty("username", member);
            user.addProperty("mobile", member);
            user.addProperty("nickName", account == null ? member : account.nickName);
            // the app reads type 0 as the owner
            user.addProperty("type", member.equals(house.owner) ? 0 : 1);
            users.add(user);
        }
        detail.add("userList", users);
        return detail;
    }

    /** Each floor of the house with the rooms on it. */
    private JsonArray floorRooms(House house) {
        JsonArray list = floors(house);
        for (JsonElement floor : list) {
            JsonArray roomList = new JsonArray();
            for (JsonElement room : rooms(house)) {
                if (room.getAsJsonObject().get("floor").getAsString().equals(floor.getAsJsonObject().get("floor").getAsString())) {
                    roomList.add(room);
                }
            }
            floor.getAsJsonObject().add("roomList", roomList);
        }
        return list;
    }

    /** The ids of the rooms a device (a gateway) is linked to, kept on the device. */
    private JsonArray linkedRooms(String deviceId) throws CloudServer.CloudError {
        JsonObject device = cloud.pairing.devices.get(deviceId);
        if (device == null) {
            throw new CloudServer.CloudError(CloudServer.CODE_DATA_ERROR, "no device " + deviceId);
        }
        if (!device.has("linkedRoomIds")) {
            device.add("linkedRoomIds", new JsonArray());
        }
        return device.getAsJsonArray("linkedRoomIds");
    }

    private JsonArray floors(House house) {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, String> floor : house.floors.entrySet()) {
            JsonObject f = new JsonObject();
            f.addProperty("floor", floor.getKey());
            f.addProperty("floorName", floor.getValue());
            f.addProperty("houseId", house.id);
            list.add(f);
        }
        return list;
    }

    private JsonArray rooms(House house) {
        JsonArray list = new JsonArray();
        for (Iterator<JsonObject> it = house.rooms.iterator(); it.hasNext(); ) {
            JsonObject room = it.next().deepCopy();
            // the devices bound into this room
            JsonArray devices = new JsonArray();
            for (JsonObject device : cloud.pairing.devices.values()) {
                JsonElement houseId = device.get("houseId");
                JsonElement roomId = device.get("roomId");
                if (houseId != null && !houseId.isJsonNull() && house.id.equals(houseId.getAsString())
                        && roomId != null && !roomId.isJsonNull() && room.get("roomId").getAsString().equals(roomId.getAsString())) {
                    JsonObject copy = device.deepCopy();
                    copy.addProperty("roomName", room.get("name").getAsString());
                    if (!copy.has("subDeviceList") && copy.has("placeHolderId")) {
                        // a device of one channel: the channel is the device's own record
                        JsonObject channel = new JsonObject();
                        channel.add("placeHolderId", copy.get("placeHolderId"));
                        channel.add("parentHolderId", copy.get("placeHolderId"));
                        channel.add("meshAddress", copy.get("meshPrimaryAddress"));
                        channel.add("name", copy.get("name"));
                        channel.add("roomId", roomId);
                        JsonArray channels = new JsonArray();
                        channels.add(channel);
                        copy.add("subDeviceList", channels);
                    }
                    devices.add(copy);
                }
            }
            room.add("devices", devices);
            room.addProperty("deviceCount", devices.size());
            list.add(room);
        }
        return list;
    }
}
