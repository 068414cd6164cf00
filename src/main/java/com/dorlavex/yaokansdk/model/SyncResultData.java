/*
 * Holds did, mac and result strings, with no accessors declared.
 */
package com.dorlavex.yaokansdk.model;

/**
 * 绑定同步结果数据
 */
public class SyncResultData {
    private String did;
    private String mac;
    private String result;
}
