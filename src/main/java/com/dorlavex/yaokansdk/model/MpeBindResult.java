/*
 * Holds type, mac and result strings, with no accessors declared.
 */
package com.dorlavex.yaokansdk.model;

/**
 * MPE 绑定结果报告
 */
public class MpeBindResult {
    private String type;
    private String mac;
    private String result;
}
