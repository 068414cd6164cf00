/*
 * Describes one room in a floor's list: its id, its name, a sort key held as a string, and a link
 * flag kept as an int.
 */
package com.dorrovo.argracesdk.device.entity;

import com.google.gson.annotations.SerializedName;

public class ArgGatewayLinkedRoom {
    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public int getChecked() {
        return checked;
    }

    public void setChecked(int checked) {
        this.checked = checked;
    }

    /**
     * True only when checked is exactly 1. Values such as 0, 2 or -1 all give false, and an unset
     * field reads 0, so it gives false too.
     */
    public boolean isChecked(){
        return checked == 1;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    /**
     * Gson fills roomId from the JSON key id.
     */
    @SerializedName("id")
    private String roomId;    //房间id
    private String roomName;  //房间名字
    private int checked;  // 是否关联 1 关联
    private String sort;
}
