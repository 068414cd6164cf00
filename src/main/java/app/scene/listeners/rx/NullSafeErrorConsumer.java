package app.scene.listeners.rx;

import ai.solvovex.app.britetro.mvvm.SourceError;

import androidx.lifecycle.MutableLiveData;

import app.mvvm.result.Result2;

import io.reactivex.functions.Consumer;

/**
 * Consumer that posts the SourceError code, or else a generic failure, to the LiveData, if there is one.
 */
public final class NullSafeErrorConsumer implements Consumer {
    /**
     * Posts as ErrorPostConsumer does, but nothing is posted when liveData is null.
     */
    public final MutableLiveData liveData;
    public final int requestCode;

    public NullSafeErrorConsumer(MutableLiveData liveData, int requestCode) {
        this.liveData = liveData;
        this.requestCode = requestCode;
    }

    @Override
    public final void accept(Object throwable) {
        // A SourceError posts its own code. Any other failure is posted coded with requestCode.
        if (throwable instanceof SourceError && liveData != null) {
            int code = ((SourceError) throwable).getCode();
            liveData.postValue(
                    Result2.failure(code, String.valueOf(requestCode))
            );
        } else if (liveData != null) {
            liveData.postValue(
                    Result2.failure(requestCode, String.valueOf(requestCode))
            );
        }
    }
}
