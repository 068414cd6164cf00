/*
 * Type and data strings, with no accessors declared.
 */
package com.dorlavex.yaokansdk.model;

/**
 * 设备上报的位置更新
 */
public class RoomResult {
    private String type;
    private String data;
}
