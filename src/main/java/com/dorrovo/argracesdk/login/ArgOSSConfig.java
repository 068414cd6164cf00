/*
 * Carries the temporary object storage credentials returned by fetchOssToken, which serializes the
 * object with Gson into preferences and passes it to ArgAliOSSManager.configWithOss.
 */
package com.dorrovo.argracesdk.login;

public class ArgOSSConfig {

    /**
     * Field names are capitalized to match the response keys, since Gson maps by field name by
     * default; renaming them breaks deserialization and the stored JSON.
     */
    private String AccessKeyId;
    private String AccessKeySecret;
    /**
     * Kept as the raw string; nothing in this class parses it.
     */
    private String Expiration;
    private String SecurityToken;
    /**
     * Left at 0 when the response has no such key.
     */
    private int StatusCode;
    private String msg;

    public String getAccessKeyId() {
        return AccessKeyId;
    }

    public void setAccessKeyId(String AccessKeyId) {
        this.AccessKeyId = AccessKeyId;
    }

    public String getAccessKeySecret() {
        return AccessKeySecret;
    }

    public void setAccessKeySecret(String AccessKeySecret) {
        this.AccessKeySecret = AccessKeySecret;
    }

    public String getExpiration() {
        return Expiration;
    }

    public void setExpiration(String Expiration) {
        this.Expiration = Expiration;
    }

    public String getSecurityToken() {
        return SecurityToken;
    }

    public void setSecurityToken(String SecurityToken) {
        this.SecurityToken = SecurityToken;
    }

    public int getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(int StatusCode) {
        this.StatusCode = StatusCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
