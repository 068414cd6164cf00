package app.scene.listeners.rx;

import ai.solvovex.app.britetro.mvvm.SourceError;

import androidx.lifecycle.MutableLiveData;

import app.mvvm.result.Result2;

import io.reactivex.functions.Consumer;

/**
 * Consumer that posts the SourceError code and then a generic failure to the LiveData, if there is one.
 */
public final class NullSafeErrorConsumer implements Consumer {
    /**
     * Same posting order as ErrorPostConsumer, but nothing is posted when liveData is null.
     */
    public final MutableLiveData liveData;
    public final int requestCode;

    public NullSafeErrorConsumer(MutableLiveData liveData, int requestCode) {
        this.liveData = liveData;
        this.requestCode = requestCode;
    }

    @Override
    public final void accept(Object throwable) {
        MutableLiveData liveData = this.liveData;
        int requestCode = this.requestCode;

        // The SourceError code is posted first. The requestCode failure below is then posted as
        // well.
        if (throwable instanceof SourceError && liveData != null) {
            int code = ((SourceError) throwable).getCode();
            liveData.postValue(
                    Result2.failure(code, String.valueOf(requestCode))
            );
        }
        if (liveData != null) {
            liveData.postValue(
                    Result2.failure(requestCode, String.valueOf(requestCode))
            );
        }
    }
}
