/*
 * Login session model filled by Gson: user name, access token, update time and expiry period, plus
 * a login time that no annotation maps. isNeedRefreshToken compares that login time with the
 * current clock to decide whether a refresh is due.
 */
package com.dorrovo.argracesdk.login;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class ArgAuthorization {
    /**
     * The user name is filled from "mobile", "email" or "userName", whichever the JSON holds; if
     * more than one appears, Gson keeps the last one it reads.
     */
    @SerializedName(alternate = {"email","userName"},value = "mobile")
    private String userName;
    @SerializedName("accessToken")
    private String accessToken;
    @SerializedName("updateAt")
    private Date updateAt;
    @SerializedName("expirePeriod")
    private String expirePeriod;
    /**
     * Must hold epoch milliseconds for the refresh check to work. Left at 0, it makes a refresh
     * due at once.
     */
    private long loginTime;


    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public Date getUpdateAt() {
        return updateAt;
    }

    public void setUpdateAt(Date updateAt) {
        this.updateAt = updateAt;
    }

    public String getExpirePeriod() {
        return expirePeriod;
    }

    public void setExpirePeriod(String expirePeriod) {
        this.expirePeriod = expirePeriod;
    }

    public long getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(long loginTime) {
        this.loginTime = loginTime;
    }

    /**
     * The threshold 15*24*60*60*1000 is computed in int as 1,296,000,000, which stays below the
     * int limit, so it is exact. For example, a loginTime 16 days old gives a gap past the
     * threshold and returns true. The logged gap uses timeNow, but the return reads the clock a
     * second time.
     */
    public boolean isNeedRefreshToken(){
        long timeNow = System.currentTimeMillis();
        LogUtils.d("refresh token",timeNow,loginTime,timeNow - loginTime);
        // refresh after 15 days
        return (System.currentTimeMillis() - loginTime >= 15*24*60*60*1000);
    }
}
