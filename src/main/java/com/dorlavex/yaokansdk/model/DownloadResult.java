/*
 * Carries the download progress as a raw string, exposed read-only.
 */
package com.dorlavex.yaokansdk.model;

/**
 * 设备固件下载进度报告
 */
public class DownloadResult {
    private String download;

    public String getDownload() {
        return download;
    }
}
