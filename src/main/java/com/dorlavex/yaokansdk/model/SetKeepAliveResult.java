/*
 * Type and result strings, with no accessors declared.
 */
package com.dorlavex.yaokansdk.model;

/**
 * 设置语音保持时间的结果
 */
public class SetKeepAliveResult {
    private String type;
    private String result;
}
