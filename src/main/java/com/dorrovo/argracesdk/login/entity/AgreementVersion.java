/*
 * Holds the latest agreement version string.
 */
package com.dorrovo.argracesdk.login.entity;

/**
 * 隐私协议最新版本
 */
public class AgreementVersion {
    private String agreementVersion;

    public String getAgreementVersion() {
        return agreementVersion;
    }
}
