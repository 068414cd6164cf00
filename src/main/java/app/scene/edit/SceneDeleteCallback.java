/*
 * Handles the end of a scene delete request. A failure shows a failure toast and keeps the edit
 * screen open. Success tells scene-list listeners to refresh, then closes the screen.
 */
package app.scene.edit;

import ai.solvovex.app.britetro.scene.edit.Britetro_SceneEditActivity;
import ai.solvovex.app.britetro.utils.ToastUtil;
import ai.star.oem.R;

import app.mvvm.result.ResultListenerAdapter;

/**
 * 场景：删除
 */
public class SceneDeleteCallback extends ResultListenerAdapter<Object> {
    public final Britetro_SceneEditActivity activity;

    public SceneDeleteCallback(Britetro_SceneEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int code, String message) {
        ToastUtil.showTypedToast(ToastUtil.ToastType.FAIL, activity.getString(R.string.failed_to_delete));
    }

    @Override
    public void onSuccess(Object o) {
        // Any subscriber on the default EventBus for this string event receives it before the
        // screen finishes.
        org.greenrobot.eventbus.EventBus.getDefault().post("refresh_scene_list");
        activity.finish();
    }
}
