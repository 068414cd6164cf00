/*
 * Immutable rid and code pair, the same shape as the delete command body.
 */
package com.dorlavex.yaokansdk.model;

/**
 * 设备下载遥控器指令体
 */
public class HardDownloadRc {
    private String rid;
    private String code;

    public HardDownloadRc(String rid, String code) {
        this.rid = rid;
        this.code = code;
    }
}
