/*
 * Outcome of a smart-config attempt, filled through setters. result, ip and errcode are write-only
 * here, while mac and did can be read back. An unset errcode stays 0 and an unset result stays
 * false.
 */
package com.dorlavex.yaokansdk.model;

/**
 * 智能配网结果
 */
public class SmartConfigResult {
    private boolean result;
    private String mac;
    private String ip;
    private String did;
    private int errcode;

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

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }
}
