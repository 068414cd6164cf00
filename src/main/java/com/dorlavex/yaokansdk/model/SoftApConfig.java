/*
 * Mutable state carried across the soft-AP setup steps. Every string starts empty rather than
 * null. clear resets did, ssid, psw, pk and d_type but keeps model, uid and the Activity
 * reference. isEmpty checks only did and ssid, so a blank password still counts as ready.
 */
package com.dorlavex.yaokansdk.model;

import android.app.Activity;
import android.text.TextUtils;

/**
 * 热点配网过程数据：设备热点名(model)、DID、路由器 SSID/密码、设备注册返回的 pk 与类型
 */
public class SoftApConfig {
    private String model = "";
    private String did = "";
    private String ssid = "";
    private String psw = "";
    private String pk = "";
    private String d_type = "";
    /**
     * Has a getter but no setter, so it stays an empty string.
     */
    private String uid = "";
    private Activity activity;

    /**
     * After clear, isEmpty returns true until did and ssid are set again.
     */
    public void clear() {
        did = "";
        ssid = "";
        psw = "";
        pk = "";
        d_type = "";
    }

    /**
     * 尚未取得 DID 或路由器信息时为空
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(did) || TextUtils.isEmpty(ssid);
    }

    public String getModel() { return model; }
    public void setModel(String model) { this.model = model; }
    public String getDid() { return did; }
    public void setDid(String did) { this.did = did; }
    public String getSsid() { return ssid; }
    public void setSsid(String ssid) { this.ssid = ssid; }
    public String getPsw() { return psw; }
    public void setPsw(String psw) { this.psw = psw; }
    public String getPk() { return pk; }
    public void setPk(String pk) { this.pk = pk; }
    public String getD_type() { return d_type; }
    public void setD_type(String d_type) { this.d_type = d_type; }
    public String getUid() { return uid; }
    public Activity getActivity() { return activity; }
    public void setActivity(Activity activity) { this.activity = activity; }
}
