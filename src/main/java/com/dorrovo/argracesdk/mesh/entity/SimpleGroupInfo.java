/*
 * Group summary: id, name, address, tag and a numeric type, all read-only.
 */
package com.dorrovo.argracesdk.mesh.entity;

/**
 * 组的简要信息
 */
public class SimpleGroupInfo {
    private int id;
    private String groupName;
    private int groupAddress;
    private String tag;
    private int type;

    public int getId() {
        return id;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getGroupAddress() {
        return groupAddress;
    }

    public String getTag() {
        return tag;
    }

    public int getType() {
        return type;
    }
}
