/*
 * Reports the result of running a manual scene. A failure carries the row index in its message
 * text; it clears that row's ripple and shows a toast chosen by the failure code. A success pairs
 * the row index with per-device result items. A missing list shows a failure toast, an empty list
 * shows a success toast, and otherwise any failed items are shown in a centred popup kept on the
 * fragment.
 */
package app.britetro.main.ui.intelligent.callback;

import ai.solvovex.app.britetro.data.model.SmartSceneModel;
import ai.solvovex.app.britetro.events.ResetManualTimeEvent;
import ai.solvovex.app.britetro.main.ui.intelligent.Britetro_ManualIntelligentFragment;
import ai.solvovex.app.britetro.utils.ToastUtil;
import ai.solvovex.app.britetro.widget.SceneResultPopupWindow;
import ai.star.oem.R;

import android.view.Gravity;

import androidx.core.util.Pair;

import app.net.callback.AbstractCallback;
import app.britetro.callbacks.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ManualSceneExecuteCallback extends AbstractCallback {

    public final Britetro_ManualIntelligentFragment fragment;

    public ManualSceneExecuteCallback(Britetro_ManualIntelligentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(int code, String message) {
        Integer index = AppUtils.parseIntSafe(message);
        fragment.sceneAdapter.clearRippleState(index);

        // Code -1 gets the local scene condition tip; every other code gets the generic
        // execution-failed toast.
        if (code == -1){
            ToastUtil.showShortToast(R.string.execute_local_scene_condition_tips);
        } else {
            ToastUtil.showTypedToast(ToastUtil.ToastType.FAIL, fragment.getString(R.string.execution_failed));
        }
    }

    @Override
    public void onSuccess(Object data) {
        @SuppressWarnings("unchecked")
        Pair<Integer, List<SceneResultPopupWindow.SceneResultItem>> pair =
                (Pair<Integer, List<SceneResultPopupWindow.SceneResultItem>>) data;

        // An index at or past the adapter's data size is ignored entirely, including the ripple.
        if (pair != null && pair.first < fragment.sceneAdapter.getData().size()) {
            fragment.sceneAdapter.clearRippleState(pair.first);

            if (pair.second == null) {
                ToastUtil.showShortToast(R.string.execute_fail);
            } else {
                if (pair.second.isEmpty()) {
                    ToastUtil.showShortToast(R.string.execution_succeed);
                } else {
                    SmartSceneModel model = fragment.sceneAdapter.getItem(pair.first);
                    // 展示执行结果弹窗
                    if (fragment.sceneResultPopup == null || !fragment.sceneResultPopup.isShowing()) {
                        List<SceneResultPopupWindow.SceneResultItem> failItems = new ArrayList<>();
                        for (SceneResultPopupWindow.SceneResultItem item : pair.second) {
                            // Items whose failCode is "0" are left out. With codes "0", "0" and
                            // "5" the popup lists only the third item; with all "0" only the
                            // has-executed toast appears.
                            if (!item.failCode.equals("0")) {
                                failItems.add(item);
                            }
                        }
                        if (failItems.isEmpty()) {
                            ToastUtil.showShortToast(R.string.has_executed);
                        } else {
                            // The popup is stored on the fragment so the check above can tell
                            // whether it is still on screen.
                            fragment.sceneResultPopup = new SceneResultPopupWindow(
                                    model.getSceneName(),
                                    failItems,
                                    fragment.getActivity()
                            );
                            fragment.sceneResultPopup.showAtLocation(fragment.getView(), Gravity.CENTER, 0, 0);
                            // Relabels the confirm button with the check-device text once the
                            // popup is shown.
                            fragment.sceneResultPopup.confirmButton.setText(fragment.getString(R.string.execute_scene_check_device));
                            EventBus.getDefault().post(ResetManualTimeEvent.Companion.createResetGroupEvent());
                        }
                    }
                }
            }
        }
    }
}
