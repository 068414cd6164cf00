/*
 * Handles the result of running a cyclic scene from the home devices screen, where the success
 * value pairs an adapter position with the scene state reported back. On success the row's checked
 * mark is cleared and the reported cycle status and executed count are written into the scene the
 * adapter holds. The view model is then told, and a SingleShotKey is claimed and posted on the
 * EventBus. A null state shows an execution failure toast, and a failure shows the given message.
 */
package app.home.listeners;

import ai.solvovex.app.britetro.main.ui.home.tabs.Britetro_HomeDevicesFragment;
import ai.solvovex.app.britetro.utils.ToastUtil;
import ai.star.oem.R;
import app.event.SingleShotKey;
import app.mvvm.result.Result2;
import app.net.callback.AbstractCallback;

import androidx.core.util.Pair;

import com.dorrovo.argracesdk.scene.entity.ArgMeshSceneInfo;

import java.util.Objects;

public class CycleSceneExecuteCallback extends AbstractCallback<Pair<Integer, ArgMeshSceneInfo>> {
    public final Britetro_HomeDevicesFragment fragment;
    public final Result2 sceneHolder;

    public CycleSceneExecuteCallback(Britetro_HomeDevicesFragment britetro_HomeDevicesFragment, Result2 result) {
        this.fragment = britetro_HomeDevicesFragment;
        this.sceneHolder = result;
    }

    @Override
    public void onSuccess(Pair<Integer, ArgMeshSceneInfo> pair) {
        // A null pair, or a position at or past the adapter's item count, is ignored, so a result
        // that arrives after the list shrank touches no row.
        if (pair != null && pair.first.intValue() < this.fragment.adapter.getItemCount()) {
            this.fragment.adapter.clearSceneChecked(pair.first.intValue());
            if (pair.second == null) {
                ToastUtil.showShortToast(R.string.execute_fail);
                return;
            }
            // Copy the cycle execution state into the shown scene
            ArgMeshSceneInfo sceneInfo = this.fragment.adapter.getSceneInfo(pair.first.intValue());
            sceneInfo.setCycleSceneExecuteStatus(pair.second.getCycleSceneExecuteStatus());
            sceneInfo.setCycleSceneExecuteNum(pair.second.getCycleSceneExecutedNum());
            // The key is built after the two setters, so it carries the newly reported count and
            // status together with the family id and scene id.
            SingleShotKey singleShotKey = new SingleShotKey(this.fragment.viewModel.getSimpleFamily().getId(), sceneInfo.getSceneId(), sceneInfo.getCycleSceneExecutedNum(), sceneInfo.getCycleSceneExecuteStatus());
            this.fragment.viewModel.updateSceneStatus(sceneInfo);
            singleShotKey.tryClaim();
            org.greenrobot.eventbus.EventBus.getDefault().post(singleShotKey);
        }
    }

    @Override
    public void onFailure(int i, String str) {
        ToastUtil.showCustomToast(str, 0);
        Objects.requireNonNull(this.sceneHolder);
    }
}
