/*
 * Holds the fields that describe a device when it is created: id, house, room, name, node type and
 * product key. All six are strings with getters and setters. They start as null and are never
 * checked or linked here.
 */
package com.dorrovo.argracesdk.device.entity;

public class ArgCreateDeviceInfo {

    public String getDeviceId() {
        return deviceId;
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

    public String getNodeType() {
        return nodeType;
    }

    public String getProductKey() {
        return productKey;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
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

    public void setNodeType(String nodeType) {
        this.nodeType = nodeType;
    }

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }

    private String deviceId;//设备id
    private String houseId; //设备所在家庭id
    private String name;    //设备昵称
    private String roomId;  //设备所在房间id
    private String nodeType; //设备节点类型
    /**
     * The only field without an inline note. It has no counterpart in ArgCreateDevice, which
     * shares the id, name, house, room and node type fields with this class.
     */
    private String productKey;
}
