/*
 * Handles the outcome of running a scene from the home devices list, where the success value pairs
 * the scene's adapter position with a list of per-device results. In both paths the row's checked
 * mark is cleared first. A null list shows a failure toast and an empty list a success toast.
 * Otherwise, devices whose fail code is not "0" are listed in a popup titled with the scene name,
 * unless a popup is already showing. On failure the position is parsed from the message and a
 * failure toast is shown.
 */
package app.home.listeners;

import ai.solvovex.app.britetro.events.ResetManualTimeEvent;
import ai.solvovex.app.britetro.main.ui.home.tabs.Britetro_HomeDevicesFragment;
import ai.solvovex.app.britetro.utils.ToastUtil;
import ai.solvovex.app.britetro.widget.SceneResultPopupWindow;
import ai.star.oem.R;
import app.britetro.callbacks.AppUtils;
import app.net.callback.AbstractCallback;

import android.widget.PopupWindow;

import androidx.core.util.Pair;

import com.dorrovo.argracesdk.scene.entity.ArgMeshSceneInfo;

import java.util.ArrayList;
import java.util.List;

public class SceneExecuteCallback extends AbstractCallback<Pair<Integer, List<SceneResultPopupWindow.SceneResultItem>>> {
    public final Britetro_HomeDevicesFragment fragment;

    public SceneExecuteCallback(Britetro_HomeDevicesFragment britetro_HomeDevicesFragment) {
        this.fragment = britetro_HomeDevicesFragment;
    }

    @Override
    public void onSuccess(Pair<Integer, List<SceneResultPopupWindow.SceneResultItem>> pair) {
        this.fragment.adapter.clearSceneChecked(pair.first.intValue());
        // Looked up before the branches, but only the popup branch needs it; a null scene there
        // shows nothing.
        ArgMeshSceneInfo sceneInfo = this.fragment.adapter.getSceneInfo(pair.first.intValue());
        if (pair.second == null) {
            ToastUtil.showShortToast(R.string.execute_fail);
        } else if (((List) pair.second).isEmpty()) {
            ToastUtil.showShortToast(R.string.execution_succeed);
        } else if (sceneInfo != null) {
            PopupWindow popupWindow = this.fragment.sceneResultPopup;
            // A popup already on screen is left as it is and no second one opens, so repeated
            // results do not stack windows.
            if (popupWindow == null || !popupWindow.isShowing()) {
                // Only devices that did not report "0" are listed in the popup
                ArrayList arrayList = new ArrayList();
                for (SceneResultPopupWindow.SceneResultItem sceneResultItem : pair.second) {
                    if (!sceneResultItem.failCode.equals("0")) {
                        arrayList.add(sceneResultItem);
                    }
                }
                // Reached when every device reported "0", e.g. three results all with code "0"; a
                // toast then replaces the popup.
                if (arrayList.isEmpty()) {
                    ToastUtil.showShortToast(R.string.has_executed);
                    return;
                }
                this.fragment.sceneResultPopup = new SceneResultPopupWindow(sceneInfo.getSceneName(), arrayList, this.fragment.getActivity());
                this.fragment.sceneResultPopup.showAtLocation(this.fragment.getView(), 17, 0, 0);
                this.fragment.sceneResultPopup.confirmButton.setText(this.fragment.getString(R.string.execute_scene_check_device));
                // Posted only when a new popup has been opened, not on any of the toast paths
                // above.
                org.greenrobot.eventbus.EventBus.getDefault().post(ResetManualTimeEvent.Companion.createResetGroupEvent());
            }
        }
    }

    @Override
    public void onFailure(int i, String str) {
        // The failure message is parsed as the row position, so the row's checked mark is cleared
        // on failure too.
        this.fragment.adapter.clearSceneChecked(AppUtils.parseIntSafe(str));
        ToastUtil.showTypedToast(ToastUtil.ToastType.FAIL, this.fragment.getString(R.string.execution_failed));
    }
}
