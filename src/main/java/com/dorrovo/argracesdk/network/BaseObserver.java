/*
 * Turns a single BaseResponse stream into one onSuccess or onFailure call for subclasses. Before
 * the request it checks the network, and when none is available it reports NETWORK_UNAVAILABLE and
 * completes at once. onNext only stores the response. onComplete then sends the response's object
 * to onSuccess when the code is 200 and otherwise builds an ArgHTTPError from code and msg.
 * onError reports code -1 with the throwable's message, and both terminal paths dispose the
 * observer.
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
public abstract class BaseObserver<T> extends DisposableObserver<BaseResponse<T>> {

    public BaseResponse<T> mBaseResponse;
    private String TAG = "disposable";

    @Override
    public void onStart() {
        // onStart runs from DisposableObserver.onSubscribe, before any item arrives. The
        // onComplete call below finds no stored response, so it reports nothing more and only
        // disposes, which cancels the upstream.
        boolean netAvailable = NetworkUtil.isNetworkAvailable(ArgSessionManager.sharedInstance().getApplication());
        if (!netAvailable) {
            onFailure(new ArgHTTPError(ArgHTTPError.ErrorType.NETWORK_UNAVAILABLE.getErrorCode(), ArgHTTPError.ErrorType.NETWORK_UNAVAILABLE.getErrorMsg()));
            onComplete();
        }
    }


    @Override
    public void onNext(BaseResponse<T> response) {
        // Only the latest emission is kept, and onComplete reads it.
        mBaseResponse = response;
    }


    @Override
    public void onComplete() {
        if (mBaseResponse != null) {
            // Example: code 200 passes getObject(), which may be null, to onSuccess; code 500
            // becomes ArgHTTPError(500, msg).
            if (mBaseResponse.getCode() == 200) {
                onSuccess(mBaseResponse.getObject());
            } else {
                onFailure(new ArgHTTPError(mBaseResponse.getCode(), mBaseResponse.getMsg()));
            }
        }
        dispose();
    }

    @Override
    public void onError(Throwable e) {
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
