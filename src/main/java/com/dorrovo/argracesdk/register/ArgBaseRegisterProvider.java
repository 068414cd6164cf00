/*
 * Each of the four methods has an empty body here, so on a plain instance the callback passed in
 * is never invoked. Only a subclass that overrides a method produces a result for it.
 */
package com.dorrovo.argracesdk.register;

import com.dorrovo.argracesdk.network.callback.ArgHttpCallback;

/**
 * 注册请求的基类：手机与邮箱注册各自覆盖所用的方法，基类的实现什么都不做
 */
public class ArgBaseRegisterProvider {

    public void fetchRegisterCode(String phone, ArgHttpCallback<Object> argHttpCallback) {
    }

    public void registerNewer(String code, String phone, String psw, ArgHttpCallback<Object> argHttpCallback) {
    }

    public void fetchEmailRegisterAuthCode(String email, ArgHttpCallback<Object> argHttpCallback) {
    }

    public void confirmAccount(String email, String userName, String password, String authCode, ArgHttpCallback<Object> argHttpCallback) {
    }
}
