/*
 * A power record for one air conditioner, stored through LitePal. id has no setter here; mac,
 * power and powerCon are set before saving.
 */
package com.dorlavex.yaokansdk.model;

import com.dorlavex.litepal.crud.LitePalSupport;

/**
 * 空调用电数据，按 mac 存储
 */
public class AirPower extends LitePalSupport {
    private int id;
    private String mac;
    /**
     * Power figures are plain strings, so no unit or number format is enforced.
     */
    private String power;
    private String powerCon;

    public int getId() {
        return id;
    }

    public String getMac() {
        return mac;
    }

    public String getPower() {
        return power;
    }

    public String getPowerCon() {
        return powerCon;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public void setPowerCon(String powerCon) {
        this.powerCon = powerCon;
    }
}
