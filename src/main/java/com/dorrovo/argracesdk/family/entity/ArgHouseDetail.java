/*
 * House detail: the name, the location fields, a project id, and the lists of rooms and members.
 */
package com.dorrovo.argracesdk.family.entity;

import java.util.List;

/**
 * 家庭详情
 */
public class ArgHouseDetail {
    private String name;
    private String province;
    private String city;
    private String county;
    private String cityCode;
    private String projectId;
    /**
     * Either list is null until filled; only roomList can be replaced through a setter.
     */
    private List<ArgRoomInfo> roomList;
    private List<ArgHouseMember> userList;

    public String getName() {
        return name;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCounty() {
        return county;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getProjectId() {
        return projectId;
    }

    public List<ArgRoomInfo> getRoomList() {
        return roomList;
    }

    public void setRoomList(List<ArgRoomInfo> roomList) {
        this.roomList = roomList;
    }

    public List<ArgHouseMember> getUserList() {
        return userList;
    }
}
