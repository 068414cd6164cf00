/*
 * Gson-mapped model of one home as the server sends it: app and net keys, floors, a gateway list
 * and status, id, name, status and a few counters. The house id is read from either "id" or
 * "houseId" in the JSON. Every field is a plain value with a getter and setter pair. Nothing is
 * validated or derived, so ints that are never set stay 0 and references stay null.
 */
package com.dorrovo.argracesdk.family.entity;

import com.google.gson.annotations.SerializedName;

import com.dorrovo.argracesdk.mesh.entity.MeshKeyFloorModel;

import java.util.List;

/**
 * 说明：家庭model
 */
public class ArgHouseInfo {




    /** 应用key */
    @SerializedName("appKey")
    private String appKey;

    /** 楼层列表 */
    @SerializedName("floorVO")
    private List<MeshKeyFloorModel> floorVO;

    /**
     * Elements are typed only as Object, so Gson fills them with its generic forms (maps, lists,
     * strings, numbers) rather than with a gateway model, and callers must cast or inspect them.
     */
    @SerializedName("gatewayList")
    private Object[] gatewayList;

    /** 网关状态 */
    @SerializedName("gatewayStatus")
    private int gatewayStatus;

    /** 家庭id */
    @SerializedName(value = "id",alternate = "houseId")
    private String houseId;

    private boolean isMaster;

    @SerializedName("multilayer")
    private String multilayer;

    /** 家庭名称 */
    @SerializedName("name")
    private String name;

    /** net key */
    @SerializedName("netKey")
    private String netKey;

    //是否是老的家庭
    private int oldHouse;

    /** 单个家庭房间数 */
    private int roomSize;

    /** 状态 */
    @SerializedName("status")
    private String status;

    public String getAppKey() {
        return appKey;
    }

    public List<MeshKeyFloorModel> getFloorVO() {
        return floorVO;
    }

    public Object[] getGatewayList() {
        return gatewayList;
    }

    public int getGatewayStatus() {
        return gatewayStatus;
    }

    public String getHouseId() {
        return houseId;
    }

    public String getMultilayer() {
        return multilayer;
    }

    public String getName() {
        return name;
    }

    public String getNetKey() {
        return netKey;
    }

    public int getRoomSize() {
        return roomSize;
    }

    public String getStatus() {
        return status;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setFloorVO(List<MeshKeyFloorModel> floorVO) {
        this.floorVO = floorVO;
    }

    public void setGatewayList(Object[] gatewayList) {
        this.gatewayList = gatewayList;
    }

    public void setGatewayStatus(int gatewayStatus) {
        this.gatewayStatus = gatewayStatus;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public void setMultilayer(String multilayer) {
        this.multilayer = multilayer;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNetKey(String netKey) {
        this.netKey = netKey;
    }

    public void setRoomSize(int roomSize) {
        this.roomSize = roomSize;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * oldHouse is an int rather than a boolean, and this class gives no meaning to its values.
     */
    public int getOldHouse() {
        return oldHouse;
    }

    public void setOldHouse(int oldHouse) {
        this.oldHouse = oldHouse;
    }

    /**
     * The getter is named isMaster and the setter setMaster, so bean-style tools see the property
     * as "master", while Gson reads the field "isMaster".
     */
    public boolean isMaster() {
        return isMaster;
    }

    public void setMaster(boolean master) {
        isMaster = master;
    }
}
