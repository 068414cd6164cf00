/*
 * Groups the firmware version entries of several devices under one room id, using plain accessors.
 */
package com.dorrovo.argracesdk.device.entity.upgrade;

import java.util.List;

public class BatchArgDeviceVersion {

    private String roomId;
    private List<ArgDeviceVersion> versionList;

    public String getRoomId() {
        return roomId;
    }

    public List<ArgDeviceVersion> getVersionList() {
        return versionList;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setVersionList(List<ArgDeviceVersion> versionList) {
        this.versionList = versionList;
    }
}
