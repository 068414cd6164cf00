/*
 * Turns a list result into its size on an RxJava emitter, then completes the emitter. A null list
 * counts as 0.
 */
package app.britetro.main.ui.intelligent.callback;

import ai.solvovex.app.britetro.main.ui.intelligent.Britetro_IntelligentViewModel;

import app.mvvm.result.SimpleResultCallback;

import java.util.ArrayList;
import java.util.List;

public class SceneListSizeCallback implements SimpleResultCallback<List> {
    public final io.reactivex.ObservableEmitter emitter;
    public SceneListSizeCallback(Britetro_IntelligentViewModel viewModel, io.reactivex.ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onFailure(int code, String msg) {
        // Failure is sent as a zero count, not through onError, so subscribers get a value instead
        // of an error.
        emitter.onNext(0);
        emitter.onComplete();
    }

    @Override
    public void onSuccess(List data) {
        List originMeshSceneList = data;
        if (data == null) {
            originMeshSceneList = new ArrayList<>();
        }
        emitter.onNext(originMeshSceneList.size());
        emitter.onComplete();
    }
}
