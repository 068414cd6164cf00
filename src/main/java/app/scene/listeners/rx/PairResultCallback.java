/*
 * Bridges a callback to an ObservableEmitter by pairing the scene name given at construction with
 * the result items. It emits that Pair once and completes. Failures go through
 * TextHelper.emitSourceError.
 */
package app.scene.listeners.rx;

import ai.solvovex.app.britetro.widget.SceneResultPopupWindow;

import androidx.core.util.Pair;

import app.mvvm.result.SimpleResultCallback;

import java.util.List;

public class PairResultCallback implements SimpleResultCallback {


    public final io.reactivex.ObservableEmitter observer;
    public final String sceneName;

    public PairResultCallback(SceneResultLoader loader, io.reactivex.ObservableEmitter observer, String sceneName) {
        this.observer = observer;
        this.sceneName = sceneName;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object data) {
        // The cast is unchecked, so a wrong element type only shows up when the items are read.
        // Null data becomes the second value of the Pair; RxJava accepts it because the Pair
        // itself is not null.
        List<SceneResultPopupWindow.SceneResultItem> itemList = (List<SceneResultPopupWindow.SceneResultItem>) data;
        observer.onNext(Pair.create(sceneName, itemList));
        observer.onComplete();
    }

    @Override
    public void onFailure(int errCode, String errMsg) {
        app.text.TextHelper.emitSourceError(errCode, errMsg, observer);
    }
}
