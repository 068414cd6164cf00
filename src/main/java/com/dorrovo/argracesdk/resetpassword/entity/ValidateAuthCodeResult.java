/*
 * Read-only holder for one token string, exposed through getValidateToken.
 */
package com.dorrovo.argracesdk.resetpassword.entity;

/**
 * 验证码校验结果：校验通过后服务器签发的 validateToken
 */
public class ValidateAuthCodeResult {
    private String validateToken;

    public String getValidateToken() {
        return validateToken;
    }
}
