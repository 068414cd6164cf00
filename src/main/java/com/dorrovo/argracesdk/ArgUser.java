/*
 * Read-only user profile holding an account name, nickname and icon.
 */
package com.dorrovo.argracesdk;

/**
 * 用户资料
 */
public class ArgUser {
    private String accountName;
    private String nickName;
    private String icon;

    public String getAccountName() {
        return accountName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getIcon() {
        return icon;
    }
}
