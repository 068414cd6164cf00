/*
 * One key and its status text, both read-only; status stays a raw string and is not parsed.
 */
package com.dorlavex.yaokansdk.model;

/**
 * 遥控器状态项：power 或 ac_status
 */
public class CtrlSynStatusStatus {
    private String key;
    private String status;

    public String getKey() {
        return key;
    }

    public String getStatus() {
        return status;
    }
}
