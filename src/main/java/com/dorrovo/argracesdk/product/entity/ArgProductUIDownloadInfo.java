/*
 * Read-only record for a product UI package download: product key, version, mobile OS, download
 * URL and picture URL, with getters only and no setters or constructor.
 */
package com.dorrovo.argracesdk.product.entity;

/**
 * 产品面板包下载信息
 */
public class ArgProductUIDownloadInfo {
    private String productKey;
    private String version;
    private String mobileOS;
    private String downloadUrl;
    private String picUrl;

    public String getProductKey() {
        return productKey;
    }

    public String getVersion() {
        return version;
    }

    public String getMobileOS() {
        return mobileOS;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getPicUrl() {
        return picUrl;
    }
}
