/*
 * Holds one remote's reported state. status may hold several key/status items, and type has no
 * getter.
 */
package com.dorlavex.yaokansdk.model;

/**
 * 设备上报的遥控器状态(report_status)
 */
public class CtrlSynStatus {
    private String type;
    private String rc_id;
    private CtrlSynStatusStatus[] status;

    public String getRc_id() {
        return rc_id;
    }

    public CtrlSynStatusStatus[] getStatus() {
        return status;
    }
}
