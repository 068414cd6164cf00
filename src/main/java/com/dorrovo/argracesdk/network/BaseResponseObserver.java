/*
 * Works like BaseObserver: it checks the network before the request, keeps the latest BaseResponse
 * from onNext, and makes one onSuccess or onFailure call per stream followed by disposal. Code 200
 * means success. Any other code becomes an ArgHTTPError carrying the response's errmsg rather than
 * its msg, and onError reports code -1 with the throwable's message.
 */
package com.dorrovo.argracesdk.network;

import com.dorrovo.argracesdk.ArgSessionManager;
import com.dorrovo.argracesdk.network.entity.BaseResponse;

import io.reactivex.Observer;
import io.reactivex.observers.DisposableObserver;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

/**
 * 描述: 统一处理分类结果，并处理错误信息
 */
public abstract class BaseResponseObserver<T> extends DisposableObserver<BaseResponse<T>> {

    public BaseResponse<T> mBaseResponse;
    private String TAG = "disposable";

    @Override
    public void onStart() {
        // Called from DisposableObserver.onSubscribe before any item arrives. Without a network it
        // reports NETWORK_UNAVAILABLE; the onComplete that follows finds no response, so it only
        // disposes and cancels the upstream.
        boolean netAvailable = NetworkUtil.isNetworkAvailable(ArgSessionManager.sharedInstance().getApplication());
        if (!netAvailable) {
            onFailure(new ArgHTTPError(ArgHTTPError.ErrorType.NETWORK_UNAVAILABLE.getErrorCode(), ArgHTTPError.ErrorType.NETWORK_UNAVAILABLE.getErrorMsg()));
            onComplete();
        }
    }


    @Override
    public void onNext(BaseResponse<T> response) {
        mBaseResponse = response;
    }


    @Override
    public void onComplete() {
        if (mBaseResponse != null) {
            // Example: code 200 passes getObject() to onSuccess, and code 404 gives
            // ArgHTTPError(404, errmsg). A null stored response skips both callbacks.
            if (mBaseResponse.getCode() == 200) {
                onSuccess(mBaseResponse.getObject());
            } else {
                onFailure(new ArgHTTPError(mBaseResponse.getCode(), mBaseResponse.getErrmsg()));
            }
        }
        dispose();
    }

    @Override
    public void onError(Throwable e) {
        // A stream failure carries no server code, so -1 is reported together with the throwable's
        // message.
        onFailure(new ArgHTTPError(-1, e.getMessage()));
        dispose();
    }

    private boolean isTypeOfList(Type type) {
        if (ParameterizedType.class.isAssignableFrom(type.getClass())) {
            Type rawType = ((ParameterizedType) type).getRawType();
            if (rawType == List.class) {
                return true;
            }
        }
        return false;
    }

    private <T> Type getTypeFromInterface(Observer<T> observer) {
        try {
            // squeeze more information from the runtime types to get generic interfaces
            Type[] interfaces = observer.getClass().getGenericInterfaces();
            Type type;
            if (interfaces.length == 0) {
                Type superclass = observer.getClass().getGenericSuperclass();
                type = superclass;
            } else {
                type = interfaces[0];
            }
            if (type == null) {
                return null;
            }

            if (ParameterizedType.class.isAssignableFrom(type.getClass())) {
                Type[] types = ((ParameterizedType) type).getActualTypeArguments();
                type = types[0];
            } else {
                type = null;
            }
            return type;
        } catch (Exception ignore) {
        }
        return null;
    }

    public abstract void onSuccess(T data);

    public abstract void onFailure(ArgHTTPError e);


}
