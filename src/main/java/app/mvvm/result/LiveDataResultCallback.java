/*
 * Turns success or failure callbacks into result objects posted to a LiveData, and also passes
 * successful values to an optional listener.
 */
package app.mvvm.result;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Consumer;
import androidx.lifecycle.MutableLiveData;

public class LiveDataResultCallback<T> implements SimpleResultCallback<T> {

    public MutableLiveData<Result2<T>> liveData;

    public Consumer<T> listener;

    public LiveDataResultCallback(@NonNull MutableLiveData<Result2<T>> liveData) {
        this.liveData = liveData;
        listener = null;
    }

    public LiveDataResultCallback(@NonNull MutableLiveData<Result2<T>> liveData, @Nullable Consumer<T> listener) {
        this.liveData = liveData;
        this.listener = listener;
    }

    @Override
    public void onSuccess(T t) {
        // postValue works from any thread; several posts made before the main thread runs collapse
        // into the last one.
        liveData.postValue(Result2.success(t));
        // Failures never reach the listener.
        if (listener != null) {
            listener.accept(t);
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        liveData.postValue(Result2.failure(code, msg));
    }

}
