package com.dorrovo.argracesdk.resetpassword;

import com.dorrovo.argracesdk.network.callback.ArgHttpCallback;
import com.dorrovo.argracesdk.resetpassword.entity.ValidateAuthCodeResult;

/**
 * Each method reports only through its callback. The two passwordReset overloads differ in whether
 * a validateToken is sent.
 */
public interface ArgResetPasswordProvider {
    /**
     * 获取重置密码/激活验证码
     *
     * @param phone             账号 手机号码
     * @param argHttpCallback   回调接口
     */
    void fetchResetCode(String phone, ArgHttpCallback<Boolean> argHttpCallback);

    /**
     * @param phone             账号 手机号码
     * @param psw               密码
     * @param argHttpCallback   回调接口
     */
    void passwordReset(String phone, String psw, ArgHttpCallback<Object> argHttpCallback);

    /**
     * 校验验证码
     *
     * @param authCode          验证码
     * @param argHttpCallback   回调接口
     */
    void validateAuthCode(String phone, String authCode, ArgHttpCallback<ValidateAuthCodeResult> argHttpCallback);

    /**
     * @param psw               密码
     * @param argHttpCallback   回调接口
     */
    void passwordReset(String phone, String psw, String validateToken, ArgHttpCallback<String> argHttpCallback);

    /**
     * Email counterparts of fetchResetCode, validateAuthCode and the validateToken form of
     * passwordReset, with matching callback types.
     */
    void fetchEmailAuthCode(String email, ArgHttpCallback<Boolean> argHttpCallback);
    void validateEmailAuthCode(String email, String authCode, ArgHttpCallback<ValidateAuthCodeResult> argHttpCallback);

    void emailPasswordReset(String email, String newPassword, String validateToken, ArgHttpCallback<String> argHttpCallback);
}
