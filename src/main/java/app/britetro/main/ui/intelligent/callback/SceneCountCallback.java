/*
 * Counts the manual and automatic scenes in a mesh scene list, sends the two counts to an RxJava
 * emitter as Pair(manual, auto), and completes it. Scenes of any other type are left out of both
 * counts. Null data and failure both emit (0, 0).
 */
package app.britetro.main.ui.intelligent.callback;

import ai.solvovex.app.britetro.main.ui.intelligent.Britetro_IntelligentViewModel;

import android.util.Pair;

import app.mvvm.result.SimpleResultCallback;

import com.dorrovo.argracesdk.scene.entity.ArgMeshSceneInfo;
import com.dorrovo.argracesdk.scene.entity.ArgSceneInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 智慧场景回调
 */
public class SceneCountCallback implements SimpleResultCallback<List<ArgMeshSceneInfo>> {
    public final io.reactivex.ObservableEmitter emitter;
    public SceneCountCallback(Britetro_IntelligentViewModel viewModel, io.reactivex.ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onFailure(int code, String msg) {
        emitter.onNext(Pair.create(0, 0));
        emitter.onComplete();
    }

    @Override
    public void onSuccess(List<ArgMeshSceneInfo> data) {
        // Example: scenes typed Manual, Auto, Manual and one other type give Pair(2, 1).
        List<ArgMeshSceneInfo> originManualSceneList = new ArrayList<>();
        List<ArgMeshSceneInfo> originAutoSceneList = new ArrayList<>();
        if (data != null) {
            for (ArgMeshSceneInfo scene : data) {
                // Manual is tested first and continue skips the Auto test, so a scene counts at
                // most once.
                if (ArgSceneInfo.ArgSceneType.Manual.getType() == scene.getType()) {
                    originManualSceneList.add(scene);
                    continue;
                }
                if (ArgSceneInfo.ArgSceneType.Auto.getType() == scene.getType()) {
                    originAutoSceneList.add(scene);
                }
            }
        }
        emitter.onNext(Pair.create(originManualSceneList.size(), originAutoSceneList.size()));
        emitter.onComplete();
    }
}
