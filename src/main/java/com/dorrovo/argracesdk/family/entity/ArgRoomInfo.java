/*
 * Gson-mapped model of one room: its devices, floor, owning house, name, sort order and the mesh
 * groups tied to it. The room id is read from "id" or "roomId". The four group getters each scan
 * groupInfo for the first entry whose type string matches. A room with no groups, or with no group
 * of the wanted type, therefore yields null. Two static factories build placeholder rooms keyed by
 * the fixed ids "-1" and "-199".
 */
package com.dorrovo.argracesdk.family.entity;

import com.google.gson.annotations.SerializedName;

import android.text.TextUtils;

import com.dorrovo.argracesdk.device.entity.ArgDevice;

import java.util.List;

/**
 * 说明：房间列表数据model
 */
public class ArgRoomInfo {


    /**
     * May be null when the JSON has no "devices" key, and it is always null on the placeholder
     * rooms made by the factories below.
     */
    @SerializedName("devices")
    public List<ArgDevice> devices;

    /** 楼层 id */
    @SerializedName("floor")
    public int floor;

    /** 楼层名 */
    @SerializedName("floorName")
    public String floorName;

    /** 组信息 */
    @SerializedName("groupInfo")
    public List<GroupInfo> groupInfo;

    /** 家庭id */
    @SerializedName("houseId")
    public String houseId;

    /** 房间名称 */
    @SerializedName("name")
    public String name;

    @SerializedName("publicSpace")
    public String publicSpace;

    /** 房间id */
    @SerializedName(alternate = "roomId",value = "id")
    public String roomId;

    /** 排序号 */
    @SerializedName("sort")
    public int sort;

    /**
     * Fixed ids for the placeholder rooms; the factories put each one in both the id and the name,
     * so a caller that shows the name must map it to display text itself.
     */
    public static final String ALL_DEVICE_ROOM_ID = "-1";
    public static final String COMMON_GROUP_ID = "-199";

    public List<ArgDevice> getDevices() {
        return devices;
    }

    public int getFloor() {
        return floor;
    }

    public String getFloorName() {
        return floorName;
    }

    public List<GroupInfo> getGroupInfo() {
        return groupInfo;
    }

    public String getHouseId() {
        return houseId;
    }

    public String getName() {
        return name;
    }

    public String getRoomId() {
        return roomId;
    }

    public int getSort() {
        return sort;
    }

    public void setDevices(List<ArgDevice> devices) {
        this.devices = devices;
    }

    public void setFloor(int floor) {
        this.floor = floor;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public void setGroupInfo(List<GroupInfo> groupInfo) {
        this.groupInfo = groupInfo;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getPublicSpace() {
        return publicSpace;
    }

    public void setPublicSpace(String publicSpace) {
        this.publicSpace = publicSpace;
    }

    /**
     * The literals passed in these four lookups equal GroupInfo.TYPE_ON, TYPE_OFF, TYPE_ROOM and
     * TYPE_CATEGORY, so a change to either side must be mirrored in the other.
     */
    public GroupInfo getOnGroupInfo(){
        return getGroupInfoByType("1");
    }

    public GroupInfo getOffGroupInfo(){
        return getGroupInfoByType("0");
    }

    public GroupInfo getRoomGroupInfo(){
        return getGroupInfoByType("2");
    }

    public GroupInfo getCategoryGroupInfo(){
        return getGroupInfoByType("3");
    }

    /**
     * Linear first-match search. A null or empty list, or no match, returns null, and null entries
     * are skipped. TextUtils.equals counts a group with a null type as unequal to the key. For
     * example, groups typed ["2", null, "1"] searched with "1" return the third.
     */
    private GroupInfo getGroupInfoByType(String type){
        if(groupInfo == null || groupInfo.isEmpty()) return null;
        for(GroupInfo group : groupInfo){
            if(group == null)continue;
            if(TextUtils.equals(type,group.getType())){
                return group;
            }
        }
        return null;
    }

    /**
     * Builds a new object on each call rather than sharing one, so callers may mutate it; devices
     * and groupInfo stay null.
     */
    public static ArgRoomInfo getAllDeviceRoom(){
        ArgRoomInfo room = new ArgRoomInfo();
        room.setRoomId(ALL_DEVICE_ROOM_ID);
        room.setName(ALL_DEVICE_ROOM_ID);
        return room;
    }

    /**
     * Same shape as the all-device room, but with id and name "-199".
     */
    public static ArgRoomInfo getCommonRoom(){
        ArgRoomInfo room = new ArgRoomInfo();
        room.setRoomId(COMMON_GROUP_ID);
        room.setName(COMMON_GROUP_ID);
        return room;
    }

    public static class GroupInfo{
        /** 组地址 */
        private int groupAddress;

        /** 组id */
        private int groupId;

        /** 组类型 0:全关 1:全开 2:房间组 3:分类组 */
        private String type;

        /**
         * These constants are the type strings that the room's group lookups compare against.
         */
        public static final String TYPE_OFF = "0";
        public static final String TYPE_ON = "1";
        public static final String TYPE_ROOM = "2";
        public static final String TYPE_CATEGORY = "3";

        public int getGroupAddress() {
            return groupAddress;
        }

        public int getGroupId() {
            return groupId;
        }

        public String getType() {
            return type;
        }

        public void setGroupAddress(int groupAddress) {
            this.groupAddress = groupAddress;
        }

        public void setGroupId(int groupId) {
            this.groupId = groupId;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
