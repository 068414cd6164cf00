/*
 * Clears a scene row's loading state after execution. A success with a valid position unflags the
 * row in waveStates, redraws it with the progress payload set to false, and opens the result
 * dialog; it also shows a failure toast when the second value is null. A failure reads the row
 * position from the message text and clears that row the same way.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_ValidateDeviceActivity;
import ai.solvovex.app.britetro.configuration.adapter.SceneAndGroupAdapter;
import ai.solvovex.app.britetro.utils.ToastUtil;
import ai.star.oem.R;

import androidx.core.util.Pair;

import app.britetro.callbacks.AppUtils;
import app.net.callback.AbstractCallback;

public class SceneExecuteFailureCallback extends AbstractCallback {

    public final Britetro_ValidateDeviceActivity activity;

    public SceneExecuteFailureCallback(Britetro_ValidateDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        Pair<Integer, ?> pair = (Pair<Integer, ?>) data;
        // Positions at or beyond the adapter's item count are ignored, and no dialog is shown for
        // them.
        if (pair != null && pair.first < activity.sceneAdapter.getItemCount()) {
            SceneAndGroupAdapter adapter = activity.sceneAdapter;
            int position = pair.first;
            adapter.waveStates.put(position, false);
            adapter.notifyItemChanged(position, new Pair<>("show_loading_progress", Boolean.FALSE));
            activity.showResultDialog();
            if (pair.second == null) {
                ToastUtil.showShortToast(R.string.execute_fail);
            }
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        SceneAndGroupAdapter adapter = activity.sceneAdapter;
        // In this callback msg carries the row position as text, not a message to display.
        int pos = AppUtils.parseIntSafe(msg);
        adapter.waveStates.put(pos, false);
        adapter.notifyItemChanged(pos, new Pair<>("show_loading_progress", Boolean.FALSE));
        // Code -1 shows only the local-scene condition hint, with no result dialog; any other code
        // opens the dialog and shows a failure toast.
        if (code == -1) {
            ToastUtil.showShortToast(R.string.execute_local_scene_condition_tips);
        } else {
            activity.showResultDialog();
            ToastUtil.showTypedToast(ToastUtil.ToastType.FAIL, activity.getString(R.string.execution_failed));
        }
    }
}
