/*
 * Read-only house member: ids, names, contact details and icon.
 */
package com.dorrovo.argracesdk.family.entity;

/**
 * 家庭成员
 */
public class ArgHouseMember {
    private String userId;
    private String username;
    private String nickName;
    private String mobile;
    private String email;
    private String icon;
    /**
     * Numeric role or kind of membership, default 0 when unset; its values are not defined here.
     */
    private int type;

    public String getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public String getNickName() {
        return nickName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getIcon() {
        return icon;
    }

    public int getType() {
        return type;
    }
}
