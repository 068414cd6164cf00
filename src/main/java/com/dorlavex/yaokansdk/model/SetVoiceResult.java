/*
 * Type and result strings, with no accessors declared.
 */
package com.dorlavex.yaokansdk.model;

/**
 * 设置音量的结果
 */
public class SetVoiceResult {
    private String type;
    private String result;
}
