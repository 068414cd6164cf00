/*
 * Reduces a stream of ArgOSSConfig into one onSuccess or onFailure call for subclasses. It keeps
 * the Disposable from onSubscribe and the last config from onNext. onComplete treats statusCode
 * 200 as success and passes the config itself; any other code becomes an ArgHTTPError carrying the
 * config's msg. onError reports code -1 with the throwable's message, and each terminal path
 * disposes the subscription if it is still live.
 */
package com.dorrovo.argracesdk.network;

import android.util.Log;

import com.dorrovo.argracesdk.login.ArgOSSConfig;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

/**
 * 描述: 统一处理分类结果，并处理错误信息
 */
public abstract class BaseObserver1 implements Observer<ArgOSSConfig> {

    public ArgOSSConfig ossConfig;
    private String TAG = "disposable";
    public Disposable disposable;

    @Override
    public void onSubscribe(Disposable d) {
        // Kept so that both terminal callbacks can dispose the subscription.
        disposable = d;
    }

    @Override
    public void onNext(ArgOSSConfig arg_ossConfig) {
        ossConfig = arg_ossConfig;
    }

    @Override
    public void onError(Throwable e) {
        onFailure(new ArgHTTPError(-1, e.getMessage()));
        // The failure has already been reported; the message is logged only when this observer
        // still has a live subscription to dispose.
        if (disposable != null && !disposable.isDisposed()) {
            Log.d(TAG, "" + e.getMessage());
            disposable.dispose();
        }

    }

    @Override
    public void onComplete() {
        // Expects onNext to have stored a config before completion. Example: statusCode 200 hands
        // the whole config to onSuccess, while 403 becomes ArgHTTPError(403, msg).
        if (ossConfig.getStatusCode() == 200) {
            onSuccess(ossConfig);
        } else {
            onFailure(new ArgHTTPError(ossConfig.getStatusCode(), ossConfig.getMsg()));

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

    public abstract void onSuccess(ArgOSSConfig data);

    public abstract void onFailure(ArgHTTPError e);


}
