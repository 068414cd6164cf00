/*
 * Handles the outcome of running a cycle scene from the manual scene list. On success the result
 * pairs a row index with the scene info returned for that row. The row's ripple is cleared, its
 * cycle status and executed count are copied into the row model, and an event carrying the new
 * values is posted on EventBus. A failure only shows its message as a toast.
 */
package app.britetro.main.ui.intelligent.callback;

import ai.solvovex.app.britetro.data.model.SmartSceneModel;
import ai.solvovex.app.britetro.main.ui.intelligent.Britetro_ManualIntelligentFragment;
import ai.solvovex.app.britetro.utils.ToastUtil;
import ai.star.oem.R;

import android.widget.Toast;

import androidx.core.util.Pair;

import app.net.callback.AbstractCallback;
import app.event.SingleShotKey;

import com.dorrovo.argracesdk.scene.entity.ArgMeshSceneInfo;

import org.greenrobot.eventbus.EventBus;

public class CycleSceneExecuteCallback extends AbstractCallback {

    public final Britetro_ManualIntelligentFragment fragment;

    public CycleSceneExecuteCallback(Britetro_ManualIntelligentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(int code, String message) {
        {

            ToastUtil.showCustomToast(message, Toast.LENGTH_SHORT);

        }
    }

    @Override
    public void onSuccess(Object data) {
        @SuppressWarnings("unchecked")
        Pair<Integer, ArgMeshSceneInfo> pair = (Pair<Integer, ArgMeshSceneInfo>) data;

        // A result whose index is not below the adapter's item count is ignored, and its ripple is
        // not cleared either; with 4 items, index 4 is dropped.
        if (pair != null && pair.first < fragment.sceneAdapter.getItemCount()) {
            fragment.sceneAdapter.clearRippleState(pair.first);

            if (pair.second == null) {
                ToastUtil.showShortToast(R.string.execute_fail);
            } else {
                SmartSceneModel model = fragment.sceneAdapter.getItem(pair.first);
                model.setCycleSceneExecuteStatus(pair.second.getCycleSceneExecuteStatus());
                model.setCycleSceneExecuteNum(pair.second.getCycleSceneExecutedNum());

                // The event reads the values back from the model after the setters run, so it
                // carries the count and status that were just copied.
                EventBus.getDefault().post(new SingleShotKey(null, model.getSceneId(),
                        model.getCycleSceneExecutedNum(),
                        model.getCycleSceneExecuteStatus()));
            }
        }
    }
}
