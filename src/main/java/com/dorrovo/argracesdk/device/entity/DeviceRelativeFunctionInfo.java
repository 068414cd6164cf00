/*
 * Gathers what is tied to one device in a house: switch key relevance entries, mesh groups, room
 * groups, scenes, the product key and a shadow record. DeviceShadow holds an id, a version and the
 * shadow configuration as a raw JSON string, which is not parsed here. Every list is null until
 * set and is stored by reference, so an empty list and a missing one stay distinct.
 */
package com.dorrovo.argracesdk.device.entity;

import com.google.gson.annotations.SerializedName;

import com.dorrovo.argracesdk.mesh.entity.ArgMeshGroup;
import com.dorrovo.argracesdk.mesh.entity.ArgRoomGroup;
import com.dorrovo.argracesdk.mesh.entity.SwitchKeyRelevanceInfo;
import com.dorrovo.argracesdk.scene.entity.ArgMeshSceneInfo;

import java.util.List;

public class DeviceRelativeFunctionInfo {

    public List<SwitchKeyRelevanceInfo> getDevRelevanceList() {
        return devRelevanceList;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public List<ArgMeshGroup> getGroupList() {
        return groupList;
    }

    public String getHouseId() {
        return houseId;
    }

    public String getProductKey() {
        return productKey;
    }

    public List<ArgRoomGroup> getRoomGroupList() {
        return roomGroupList;
    }

    public List<ArgMeshSceneInfo> getSceneList() {
        return sceneList;
    }

    public DeviceShadow getShadow() {
        return shadow;
    }

    public void setDevRelevanceList(List<SwitchKeyRelevanceInfo> devRelevanceList) {
        this.devRelevanceList = devRelevanceList;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setGroupList(List<ArgMeshGroup> groupList) {
        this.groupList = groupList;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }

    public void setRoomGroupList(List<ArgRoomGroup> roomGroupList) {
        this.roomGroupList = roomGroupList;
    }

    public void setSceneList(List<ArgMeshSceneInfo> sceneList) {
        this.sceneList = sceneList;
    }

    public void setShadow(DeviceShadow shadow) {
        this.shadow = shadow;
    }

    public static class DeviceShadow {
        public String getConfigJson() {
            return configJson;
        }

        public String getId() {
            return id;
        }

        public String getVersion() {
            return version;
        }

        public void setConfigJson(String configJson) {
            this.configJson = configJson;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        /**
         * id and version are public and also have accessors, and both paths reach the same fields.
         */
        public String id;
        public String version;
        /**
         * Gson fills configJson from the JSON key json. The value stays a string, so callers that
         * need its contents have to parse it themselves.
         */
        @SerializedName("json")
        private String configJson;
    }

    private List<ArgRoomGroup> roomGroupList;
    private List<SwitchKeyRelevanceInfo> devRelevanceList;
    private List<ArgMeshGroup> groupList;
    private List<ArgMeshSceneInfo> sceneList;
    private String deviceId;
    private String houseId;
    private String productKey;
    /**
     * Null until setShadow runs, so reading getShadow().getConfigJson() needs a null check first.
     */
    private DeviceShadow shadow;
}
