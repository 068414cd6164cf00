/*
 * Holds the app key, net key and int net id for one floor number, with plain getters and setters
 * and no checks.
 */
package com.dorrovo.argracesdk.mesh.entity;

public class MeshKeyFloorModel {
    private String appKey;
    private int floor;
    /**
     * netId is an int here but a String in ArgMeshGroup, so matching the two needs a conversion.
     */
    private int netId;
    private String netKey;

    public String getAppKey() {
        return appKey;
    }

    public int getFloor() {
        return floor;
    }

    public int getNetId() {
        return netId;
    }

    public String getNetKey() {
        return netKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setFloor(int floor) {
        this.floor = floor;
    }

    public void setNetId(int netId) {
        this.netId = netId;
    }

    public void setNetKey(String netKey) {
        this.netKey = netKey;
    }
}
