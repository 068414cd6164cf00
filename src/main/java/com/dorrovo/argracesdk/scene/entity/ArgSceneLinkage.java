/*
 * Describes one linkage entry of a scene, parsed by ArgMeshSceneInfo.getSceneLinkageList from a
 * JSON string, with plain getters and setters and no logic.
 */
package com.dorrovo.argracesdk.scene.entity;

import com.google.gson.annotations.SerializedName;

public class ArgSceneLinkage {

    private String action;
    private String alarm;
    /**
     * The JSON key "deviceId" fills deviceHolderId; ArgSceneAction reads its target from the
     * capitalised key "DeviceId" instead.
     */
    @SerializedName("deviceId")
    private String deviceHolderId;
    private String deviceKey;
    /**
     * An int here, whereas ArgSceneResult keeps DeviceMesh as a String.
     */
    private int deviceMesh;
    private String linkType;

    public String getAction() {
        return action;
    }

    public String getAlarm() {
        return alarm;
    }

    public String getDeviceHolderId() {
        return deviceHolderId;
    }

    public String getDeviceKey() {
        return deviceKey;
    }

    public int getDeviceMesh() {
        return deviceMesh;
    }

    public String getLinkType() {
        return linkType;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAlarm(String alarm) {
        this.alarm = alarm;
    }

    public void setDeviceHolderId(String deviceHolderId) {
        this.deviceHolderId = deviceHolderId;
    }

    public void setDeviceKey(String deviceKey) {
        this.deviceKey = deviceKey;
    }

    public void setDeviceMesh(int deviceMesh) {
        this.deviceMesh = deviceMesh;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }


    /**
     * Only DEVICE is declared, with value "device", matching ArgMeshSceneInfo.LINK_TYPE_DEVICE;
     * linkType itself is a String, so compare it with getValue().
     */
    public enum LinkType {
        DEVICE("device");
        private String value;

        LinkType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
