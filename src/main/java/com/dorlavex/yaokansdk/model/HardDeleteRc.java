/*
 * Immutable rid and code pair built in one constructor call.
 */
package com.dorlavex.yaokansdk.model;

/**
 * 设备删除遥控器指令体
 */
public class HardDeleteRc {
    private String rid;
    private String code;

    public HardDeleteRc(String rid, String code) {
        this.rid = rid;
        this.code = code;
    }
}
