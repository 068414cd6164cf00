/*
 * Describes one device group: its name, room, network id and key, group address, type code and a
 * list of member records held in the nested MeshGroupDevice class. The type field is compared
 * against the TYPE_ constants only by isMeshGroup and isWifiGroup. All other accessors just read
 * or write a field. MeshGroupDevice also implements Serializable, which Java serialization of a
 * group needs whenever its member list is non-null and holds such records.
 */
package com.dorrovo.argracesdk.mesh.entity;

import java.io.Serializable;
import java.util.List;

public class ArgMeshGroup implements Serializable {

    /**
     * These are the type codes stored in type. Codes 1 to 4 follow the list on the type field, and
     * 7, 8 and 11 add further group kinds. Codes 5, 6, 9 and 10 have no constant here. Only
     * TYPE_MESH and TYPE_WIFI have helper predicates, so test the others with getType() ==
     * constant.
     */
    public final static int TYPE_MESH = 1;
    public final static int TYPE_WIFI = 2;
    public final static int TYPE_ZIGBEE = 3;
    public final static int TYPE_MIX = 4;
    public final static int TYPE_AC_GATEWAY = 7;
    public final static int TYPE_ROOM_LIGHTING_GROUP = 8;
    public final static int TYPE_CATEGORY_GROUP = 11;


    /**
     * id, groupAddress and relativeId are independent ints that each default to 0. Setting one
     * never changes the others.
     */
    private int    id;

    /**
     * 组名
     */
    private String groupName;

    /**
     * 组别
     */
    private String modelTypeId;
    /**
     * 父级组别
     */
    private String modelTypeTopId;

    /**
     * netId and netKey are Strings here, while MeshKeyFloorModel holds netId as an int, so
     * matching the two needs an explicit conversion.
     */
    private String netId;

    /**
     * netKey is an ordinary non-transient field, so it is part of the state written out whenever a
     * group is serialized.
     */
    private String netKey;

    /**
     * 房间id
     */
    private String roomId;

    /**
     * scope has no constants or description in this class, and setScope accepts any int.
     */
    private int scope;
    /**
     *   1-mesh组
     *   2-wifi组
     *   3-zgb组
     *   4-存在大于等于2种通讯类型设备组
     */
    private int type;

    /**
     * 组地址
     */
    private int groupAddress;

    /**
     * 组内设备数量
     */
    private int deviceCount;


    /**
     * 房间名
     */
    private String roomName;

    /**
     * 通用组:0通用组，1非通用组
     */
    private int isCommonGroup;

    /**
     * 图片
     */
    private String pic;

    /**
     * 分组关联id
     */
    private int relativeId;

    /**
     * 标识
     */
    private String tag;

    /**
     * 设备组设备列表
     */
    private List<MeshGroupDevice> britetroMeshGroupDeviceList;

    /**
     * Returns the stored list itself, not a copy, so changes made through it are seen by this
     * group. It is null until setBritetroMeshGroupDeviceList is called.
     */
    public List<MeshGroupDevice> getBritetroMeshGroupDeviceList() {
        return britetroMeshGroupDeviceList;
    }

    /**
     * deviceCount is stored, not computed from britetroMeshGroupDeviceList. The two can disagree,
     * and the list may be null while the count is nonzero.
     */
    public int getDeviceCount() {
        return deviceCount;
    }

    public int getGroupAddress() {
        return groupAddress;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getId() {
        return id;
    }

    /**
     * No helper interprets this flag, so callers compare the returned int against 0 or 1
     * themselves.
     */
    public int getIsCommonGroup() {
        return isCommonGroup;
    }

    public String getModelTypeId() {
        return modelTypeId;
    }

    public String getModelTypeTopId() {
        return modelTypeTopId;
    }

    public String getNetId() {
        return netId;
    }

    public String getNetKey() {
        return netKey;
    }

    public String getPic() {
        return pic;
    }

    public int getRelativeId() {
        return relativeId;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public int getScope() {
        return scope;
    }

    public String getTag() {
        return tag;
    }

    public int getType() {
        return type;
    }

    /**
     * True only when type equals 1. A mixed group still returns false: with type 4 (TYPE_MIX),
     * both this method and isWifiGroup return false even if the group holds mesh devices.
     */
    public boolean isMeshGroup() {
        return TYPE_MESH == type;
    }

    public boolean isWifiGroup() {
        return TYPE_WIFI == type;
    }

    /**
     * Stores the given reference as is, with no copy, and does not update deviceCount to match the
     * new list's size.
     */
    public void setBritetroMeshGroupDeviceList(List<MeshGroupDevice> britetroMeshGroupDeviceList) {
        this.britetroMeshGroupDeviceList = britetroMeshGroupDeviceList;
    }

    public void setDeviceCount(int deviceCount) {
        this.deviceCount = deviceCount;
    }

    public void setGroupAddress(int groupAddress) {
        this.groupAddress = groupAddress;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsCommonGroup(int isCommonGroup) {
        this.isCommonGroup = isCommonGroup;
    }

    public void setModelTypeId(String modelTypeId) {
        this.modelTypeId = modelTypeId;
    }

    public void setModelTypeTopId(String modelTypeTopId) {
        this.modelTypeTopId = modelTypeTopId;
    }

    public void setNetId(String netId) {
        this.netId = netId;
    }

    public void setNetKey(String netKey) {
        this.netKey = netKey;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setRelativeId(int relativeId) {
        this.relativeId = relativeId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setScope(int scope) {
        this.scope = scope;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * One member record of a group, holding addr, deviceId, groupId, a deleted flag and a switchOn
     * state. groupId is a plain int and is not checked against the enclosing group's id.
     */
    public static class MeshGroupDevice implements Serializable {
        private int addr;
        /**
         * createTime and modifyTime are kept as Strings with no parsing or format check.
         */
        private String createTime;
        /**
         * deleted is an int flag, not a boolean. Nothing here filters out records that have it
         * set, so anyone iterating the member list sees them too.
         */
        private int deleted;
        private String deviceId;
        private int groupId;
        private int id;
        private String modifyTime;
        private boolean switchOn;

        public int getAddr() {
            return addr;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getDeleted() {
            return deleted;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public int getGroupId() {
            return groupId;
        }

        public int getId() {
            return id;
        }

        public String getModifyTime() {
            return modifyTime;
        }

        public boolean isSwitchOn() {
            return switchOn;
        }

        public void setAddr(int addr) {
            this.addr = addr;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDeleted(int deleted) {
            this.deleted = deleted;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setGroupId(int groupId) {
            this.groupId = groupId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setModifyTime(String modifyTime) {
            this.modifyTime = modifyTime;
        }

        public void setSwitchOn(boolean switchOn) {
            this.switchOn = switchOn;
        }
    }

}
