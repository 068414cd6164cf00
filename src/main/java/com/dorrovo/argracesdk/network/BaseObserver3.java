/*
 * Passes the last item of any stream to onSuccess on completion, with no code check. Errors are
 * reported as an ArgHTTPError with code -1 and the throwable's message. Both paths dispose the
 * subscription if it is still live.
 */
package com.dorrovo.argracesdk.network;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 描述: 统一处理分类结果，并处理错误信息
 */
public abstract class BaseObserver3<T> implements Observer<T> {

    public T mBaseResponse;
    private String TAG = "disposable";
    public Disposable disposable;

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
    }

    @Override
    public void onNext(T response) {
        mBaseResponse = response;
    }

    @Override
    public void onError(Throwable e) {
        ArgHTTPError error = new ArgHTTPError(-1, e.getMessage());
        onFailure(error);
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

    }

    @Override
    public void onComplete() {
        // When no onNext came before completion, onSuccess receives null.
        onSuccess(mBaseResponse);

        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public abstract void onSuccess(T data);

    public abstract void onFailure(ArgHTTPError e);


}
