/*
 * Callback for a request's outcome: the parsed data on success, or an ArgHTTPError on failure.
 */
package com.dorrovo.argracesdk.network.callback;

import com.dorrovo.argracesdk.network.ArgHTTPError;

/**
 * 网络请求结果回调
 */
public interface ArgHttpCallback<T> {

    void argHttpSuccessCallback(T data);

    void argHttpFailureCallbak(ArgHTTPError error);
}
