package com.dorrovo.argracesdk.network.callback;

/**
 * 校验接口的监听基类
 */
public interface AuthProviderListener<T> extends ArgHttpCallback<T> {
}
