/*
 * Immutable code id and scene id pair; the field names keep their snake_case form.
 */
package com.dorlavex.yaokansdk.model;

/**
 * 设备发码指令体
 */
public class HardSendCode {
    private String code_id;
    private String scene_id;

    public HardSendCode(String code_id, String scene_id) {
        this.code_id = code_id;
        this.scene_id = scene_id;
    }
}
