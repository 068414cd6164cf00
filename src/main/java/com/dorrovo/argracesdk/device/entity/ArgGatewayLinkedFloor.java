/*
 * Describes one floor and the rooms on it that a gateway can be linked to. Each
 * ArgGatewayLinkedRoom in roomList carries its own link flag. floor and floorName are both
 * strings, and roomList is null until set and is kept as given.
 */
package com.dorrovo.argracesdk.device.entity;

import java.util.List;

public class ArgGatewayLinkedFloor {
    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getFloorName() {
        return floorName;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public List<ArgGatewayLinkedRoom> getRoomList() {
        return roomList;
    }

    public void setRoomList(List<ArgGatewayLinkedRoom> roomList) {
        this.roomList = roomList;
    }

    private String floor;
    private String floorName;
    private List<ArgGatewayLinkedRoom> roomList;
}
