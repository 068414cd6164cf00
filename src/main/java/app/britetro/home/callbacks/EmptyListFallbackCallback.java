/*
 * Adapts a list callback onto an emitter that never fails the stream. Either outcome emits one
 * list and completes, so downstream gets an empty list in place of an error.
 */
package app.britetro.home.callbacks;

import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeViewModel;

import app.mvvm.result.SimpleResultCallback;

import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EmptyListFallbackCallback implements SimpleResultCallback {
    public final ObservableEmitter emitter;

    public EmptyListFallbackCallback(Britetro_HomeViewModel britetro_HomeViewModel, ObservableEmitter observableEmitter) {
        this.emitter = observableEmitter;
    }

    @Override
    public void onFailure(int i, String str) {
        // The failure value is the immutable Collections.emptyList rather than the mutable
        // ArrayList used on success, so consumers must not add to it.
        this.emitter.onNext(Collections.emptyList());
        this.emitter.onComplete();
    }

    @Override
    public void onSuccess(Object obj) {
        List list = (List) obj;
        if (list == null) {
            list = new ArrayList();
        }
        this.emitter.onNext(list);
        this.emitter.onComplete();
    }
}
