/*
 * Handles the end of a scene save-as-copy request the same way as a plain save. Success posts the
 * scene-list refresh event and finishes the activity. Failure only shows a toast.
 */
package app.scene.edit;

import ai.solvovex.app.britetro.scene.edit.Britetro_SceneEditActivity;
import ai.solvovex.app.britetro.utils.ToastUtil;
import ai.star.oem.R;

import app.mvvm.result.ResultListenerAdapter;

/**
 * 场景：保存
 */
public class SceneSaveCopyCallback extends ResultListenerAdapter<Object> {
    public final Britetro_SceneEditActivity activity;

    public SceneSaveCopyCallback(Britetro_SceneEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int code, String message) {
        // A 15015 code means the name is already taken; any other code falls back to the generic
        // save failure text.
        if (code == 15015) { // 15015: scene name cannot be repeated
            ToastUtil.showTypedToast(ToastUtil.ToastType.FAIL, activity.getString(R.string.scene_name_cannot_be_repeated));
        } else {
            ToastUtil.showTypedToast(ToastUtil.ToastType.FAIL, activity.getString(R.string.save_failed));
        }
    }

    @Override
    public void onSuccess(Object o) {
        org.greenrobot.eventbus.EventBus.getDefault().post("refresh_scene_list");
        activity.finish();
    }
}
