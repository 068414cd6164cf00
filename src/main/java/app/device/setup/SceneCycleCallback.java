package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_ValidateDeviceActivity;
import ai.solvovex.app.britetro.configuration.adapter.SceneAndGroupAdapter;
import ai.solvovex.app.britetro.utils.ToastUtil;
import ai.star.oem.R;

import android.widget.Toast;

import androidx.core.util.Pair;

import app.event.SingleShotKey;
import app.net.callback.AbstractCallback;

import com.dorrovo.argracesdk.scene.entity.ArgMeshSceneInfo;

/**
 * Applies the outcome of running a cycle scene to the validation activity's scene list. A success
 * carries a row position and the fetched scene info. The row is flagged in waveStates and redrawn
 * with the loading-progress payload. The stored scene info then takes the new execute status and
 * count, and an event with the house, scene id, count and status is posted on the default
 * EventBus. A failure shows the message, and completion opens the result dialog.
 */
public class SceneCycleCallback extends AbstractCallback {

    public final Britetro_ValidateDeviceActivity activity;

    public SceneCycleCallback(Britetro_ValidateDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        Pair<Integer, ArgMeshSceneInfo> pair = (Pair<Integer, ArgMeshSceneInfo>) data;
        // Positions at or beyond the item count are ignored; with 5 items, position 5 does
        // nothing.
        if (pair != null && pair.first < activity.sceneAdapter.getItemCount()) {
            SceneAndGroupAdapter adapter = activity.sceneAdapter;
            int position = pair.first;
            adapter.waveStates.put(position, true);
            adapter.notifyItemChanged(position, new Pair<>("show_loading_progress", Boolean.TRUE));
            // With no scene info the row is still flagged and redrawn as loading, and only a
            // failure toast follows.
            if (pair.second == null) {
                ToastUtil.showShortToast(R.string.execute_fail);
            } else {
                SceneAndGroupAdapter.SceneItem item =
                        (SceneAndGroupAdapter.SceneItem) activity.sceneAdapter.getItem(pair.first);
                ArgMeshSceneInfo originSceneInfo = item.sceneInfo;
                originSceneInfo.setCycleSceneExecuteStatus(pair.second.getCycleSceneExecuteStatus());
                originSceneInfo.setCycleSceneExecuteNum(pair.second.getCycleSceneExecutedNum());
                // Built from the updated info, so listeners receive the new count and status.
                SingleShotKey message = new SingleShotKey(activity.houseId, originSceneInfo.getSceneId(),
                        originSceneInfo.getCycleSceneExecutedNum(), originSceneInfo.getCycleSceneExecuteStatus());
                org.greenrobot.eventbus.EventBus.getDefault().post(message);
            }
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        ToastUtil.showCustomToast(msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onComplete() {
        activity.showResultDialog();
    }
}
