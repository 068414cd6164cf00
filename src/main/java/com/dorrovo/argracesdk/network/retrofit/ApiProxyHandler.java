/*
 * Abstract reflection-proxy handler that stores a CommonService in a public field set by the
 * constructor; subclasses must implement invoke.
 */
package com.dorrovo.argracesdk.network.retrofit;

import com.dorrovo.argracesdk.network.service.CommonService;

import java.lang.reflect.InvocationHandler;

public abstract class ApiProxyHandler implements InvocationHandler {

    public CommonService proxyObject;

    public ApiProxyHandler(CommonService obj) {
        this.proxyObject = obj;
    }
}
