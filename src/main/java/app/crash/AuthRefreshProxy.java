/*
 * Acts as the invocation handler of a dynamic proxy over CommonService, checking each call against
 * the session's authorization. When a refresh is due, the refreshToken request is chained in front
 * of the real call with flatMap, so the caller still gets one Observable. Every other call goes
 * straight to the wrapped service through reflection.
 */
package app.crash;

import com.dorrovo.argracesdk.ArgSessionManager;
import com.dorrovo.argracesdk.login.ArgAuthorization;
import com.dorrovo.argracesdk.network.entity.BaseResponse;
import com.dorrovo.argracesdk.network.retrofit.ApiProxyHandler;
import com.dorrovo.argracesdk.network.service.CommonService;
import com.dorrovo.argracesdk.network.service.ServerUrl;

import io.reactivex.Observable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Wraps every CommonService call. Once the signed-in token is due for refresh
 * (ArgAuthorization.isNeedRefreshToken), an Observable call first refreshes it and then runs; a
 * refused refresh leaves the old token, so the call itself reports the server's answer.
 */
public class AuthRefreshProxy extends ApiProxyHandler {

    public AuthRefreshProxy(CommonService obj) {
        super(obj);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        ArgSessionManager sessionManager = ArgSessionManager.sharedInstance();
        ArgAuthorization authorization = sessionManager.getAuthorization();
        // Five conditions must all hold. There must be an authorization with a login time, and it
        // must want a refresh. The method must return an Observable, since only those can be
        // chained. The method must not be refreshToken itself, which would otherwise try to
        // refresh before every refresh.
        if (authorization != null && authorization.getLoginTime() > 0 && authorization.isNeedRefreshToken()
                && method.getReturnType() == Observable.class && !"refreshToken".equals(method.getName())) {
            Map<String, String> params = new HashMap<>();
            params.put("accessToken", authorization.getAccessToken());
            // Nothing runs until the caller subscribes; the refresh then goes first. If the
            // refresh Observable errors, flatMap never runs and the original call is skipped, so
            // the caller gets that error.
            return proxyObject.refreshToken(ServerUrl.USER_TOKEN_REFRESH, params)
                    .flatMap((BaseResponse<ArgAuthorization> response) -> {
                        if (response.getCode() == 200 && response.getObject() != null) {
                            // The new authorization gets the current time as its login time before
                            // the session stores it.
                            response.getObject().setLoginTime(System.currentTimeMillis());
                            sessionManager.configAuthorization(response.getObject());
                        }
                        return (Observable<?>) call(method, args);
                    });
        }
        return call(method, args);
    }

    private Object call(Method method, Object[] args) throws Exception {
        try {
            return method.invoke(proxyObject, args);
        } catch (InvocationTargetException e) {
            // Unwraps the reflection wrapper so the caller sees the service's own exception. A
            // cause that is an Error rather than an Exception is thrown still inside the wrapper.
            throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
        }
    }
}
