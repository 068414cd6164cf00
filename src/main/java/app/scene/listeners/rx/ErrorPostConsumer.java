/*
 * RxJava error consumer that turns any failure into a failed Result2 and posts it on the LiveData.
 * It uses postValue, so it may run on a background thread.
 */
package app.scene.listeners.rx;

import ai.solvovex.app.britetro.mvvm.SourceError;

import androidx.lifecycle.MutableLiveData;

import app.mvvm.result.Result2;

import io.reactivex.functions.Consumer;

public final class ErrorPostConsumer implements Consumer {
    public final MutableLiveData liveData;
    /**
     * Passed as text in the second argument of both failures, and used as the code when the error
     * is not a SourceError.
     */
    public final int requestCode;

    public ErrorPostConsumer(MutableLiveData liveData, int requestCode) {
        this.liveData = liveData;
        this.requestCode = requestCode;
    }

    @Override
    public final void accept(Object throwable) {
        // For a SourceError its own code is posted. Any other failure is posted coded with
        // requestCode.
        if (throwable instanceof SourceError) {
            int code = ((SourceError) throwable).getCode();
            liveData.postValue(
                    Result2.failure(code, String.valueOf(requestCode))
            );
        } else {
            liveData.postValue(
                    Result2.failure(requestCode, String.valueOf(requestCode))
            );
        }
    }
}
