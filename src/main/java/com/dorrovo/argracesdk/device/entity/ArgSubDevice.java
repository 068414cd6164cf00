/*
 * Describes a device placed under another: key, load, group id, mesh address, name, parent and own
 * placeholder ids, and the room it sits in with that room's name. It is a plain holder, so ints
 * read 0 and strings read null until set.
 */
package com.dorrovo.argracesdk.device.entity;

public class ArgSubDevice {

    public String getDeviceKey() {
        return deviceKey;
    }

    public int getDeviceLoad() {
        return deviceLoad;
    }

    public int getGroupId() {
        return groupId;
    }

    /**
     * meshAddress is an int here, whereas ArgCreateDevice keeps its mesh address as a String, so
     * moving a value between them needs a conversion.
     */
    public int getMeshAddress() {
        return meshAddress;
    }

    public String getName() {
        return name;
    }

    public String getParentHolderId() {
        return parentHolderId;
    }

    public String getPlaceHolderId() {
        return placeHolderId;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setDeviceKey(String deviceKey) {
        this.deviceKey = deviceKey;
    }

    public void setDeviceLoad(int deviceLoad) {
        this.deviceLoad = deviceLoad;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setMeshAddress(int meshAddress) {
        this.meshAddress = meshAddress;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentHolderId(String parentHolderId) {
        this.parentHolderId = parentHolderId;
    }

    public void setPlaceHolderId(String placeHolderId) {
        this.placeHolderId = placeHolderId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    private String deviceKey;
    private int deviceLoad;
    private int groupId;
    private int meshAddress;
    private String name;
    /**
     * Both placeholder ids are plain strings, and nothing in this class links them to any other
     * object.
     */
    private String parentHolderId;
    private String placeHolderId;
    private String roomId;
    private String roomName;

}
