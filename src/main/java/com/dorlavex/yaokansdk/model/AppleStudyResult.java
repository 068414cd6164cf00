/*
 * Read-only study result with no setters or constructor arguments, so both fields stay null unless
 * filled reflectively.
 */
package com.dorlavex.yaokansdk.model;

/**
 * 设备上报的学习结果：type 为 IR/315/433/OTHER，data 为前两位编码值加编码后的数据
 */
public class AppleStudyResult {
    private String type;
    private String data;

    public String getType() {
        return type;
    }

    public String getData() {
        return data;
    }
}
