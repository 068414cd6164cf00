/*
 * Outcome of a soft-AP setup, filled through setters. Only mac and did can be read back; result,
 * msg and errCode are write-only here. An unset errCode stays 0 and an unset result stays false.
 */
package com.dorlavex.yaokansdk.model;

/**
 * 热点配网结果
 */
public class SoftApConfigResult {
    private boolean result;
    private String mac;
    private String did;
    private String msg;
    private int errCode;

    public String getMac() {
        return mac;
    }

    public String getDid() {
        return did;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }
}
