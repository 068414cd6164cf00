/*
 * A room group: its address and a type string.
 */
package com.dorrovo.argracesdk.mesh.entity;

/**
 * 房间组
 */
public class ArgRoomGroup {
    private int groupAddress;
    private String type;

    public int getGroupAddress() {
        return groupAddress;
    }

    public String getType() {
        return type;
    }
}
