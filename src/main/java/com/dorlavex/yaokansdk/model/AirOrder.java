/*
 * Immutable carrier for one air conditioner command: all five values are set once in the
 * constructor and only read back through getters, kept as strings exactly as given.
 */
package com.dorlavex.yaokansdk.model;

/**
 * 空调指令：模式(cold/hot/auto/dry/wind)、风速("0"-"3")、温度、上下风向(verticalOn/Off)、左右风向(horizontalOn/Off)
 */
public class AirOrder {
    private String mode;
    private String speed;
    private String temp;
    private String ver;
    private String hor;

    /**
     * No value is checked or normalised here, so a null or out-of-range speed passes through
     * unchanged.
     */
    public AirOrder(String mode, String speed, String temp, String ver, String hor) {
        this.mode = mode;
        this.speed = speed;
        this.temp = temp;
        this.ver = ver;
        this.hor = hor;
    }

    public String getMode() {
        return mode;
    }

    public String getSpeed() {
        return speed;
    }

    public String getTemp() {
        return temp;
    }

    public String getVer() {
        return ver;
    }

    public String getHor() {
        return hor;
    }
}
