/*
 * Immutable data and code strings, set once and never changed.
 */
package com.dorlavex.yaokansdk.model;

/**
 * 接收模式设置指令体
 */
public class ReceiveMode {
    private String data;
    private String code;

    public ReceiveMode(String data, String code) {
        this.data = data;
        this.code = code;
    }
}
