/*
 * Reduces a BaseResponse stream into one onSuccess or onFailure call, treating code 0 as success
 * rather than the 200 checked by BaseObserver. It stores the Disposable and the last response.
 * onComplete passes the response's object on success, or an ArgHTTPError built from code and
 * errmsg otherwise. Either terminal path then disposes the subscription if it is still live. No
 * network check is made before subscribing.
 */
package com.dorrovo.argracesdk.network;

import android.util.Log;

import com.dorrovo.argracesdk.network.entity.BaseResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

/**
 * 描述: 统一处理分类结果，并处理错误信息
 */
public abstract class BaseObserver2<T> implements Observer<BaseResponse<T>> {

    public BaseResponse<T> mBaseResponse;
    private String TAG = "disposable";
    public Disposable disposable;

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
    }

    @Override
    public void onNext(BaseResponse<T> response) {
        mBaseResponse = response;
    }

    @Override
    public void onError(Throwable e) {
        // When a response arrived before the error, its code and errmsg are reported instead of
        // the throwable: a stored response with code 401 followed by an error gives
        // ArgHTTPError(401, errmsg). Without a stored response, the code is -1 and the message
        // comes from the throwable.
        if (mBaseResponse == null) {
            onFailure(new ArgHTTPError(-1, e.getMessage()));
        } else {
            onFailure(new ArgHTTPError(mBaseResponse.getCode(), mBaseResponse.getErrmsg()));
        }
        if (disposable != null && !disposable.isDisposed()) {
            Log.d(TAG, "" + e.getMessage());
            disposable.dispose();
        }

    }

    @Override
    public void onComplete() {
        // Expects a stored response at completion. Code 0 passes getObject() to onSuccess; any
        // other code, say 1, reports ArgHTTPError(1, errmsg).
        if (mBaseResponse.getCode() == 0) {
            onSuccess(mBaseResponse.getObject());
        } else {
            onFailure(new ArgHTTPError(mBaseResponse.getCode(), mBaseResponse.getErrmsg()));

        }

        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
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
