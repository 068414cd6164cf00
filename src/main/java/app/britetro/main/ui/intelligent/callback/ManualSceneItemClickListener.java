/*
 * Decides how a tapped manual scene row is executed. Headers and sub scenes are skipped, scenes
 * with no actions or devices open the device panel instead, and a row that is already rippling is
 * not run again. Otherwise the scene kind, and whether the scene has a net id, pick the path:
 * local mesh execution, a gateway or smart-scene request, or loading scene results. Each started
 * run marks the row's ripple state and redraws the row. The position travels with the request so
 * the result callbacks can clear that row.
 */
package app.britetro.main.ui.intelligent.callback;

import ai.solvovex.app.britetro.data.model.SmartSceneModel;
import ai.solvovex.app.britetro.main.ui.intelligent.Britetro_ManualIntelligentFragment;
import ai.solvovex.app.britetro.utils.ToastUtil;
import ai.star.oem.R;

import android.text.TextUtils;
import android.view.View;

import app.device.api.DeviceRepository2;
import app.mesh.group.MeshController;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

public final class ManualSceneItemClickListener implements OnItemClickListener {
    public final Britetro_ManualIntelligentFragment fragment;

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // position indexes getData() directly, so it must match the adapter's current list.
        SmartSceneModel model = this.fragment.sceneAdapter.getData().get(position);

        // 跳过分组标题和子场景
        if (model.isHeader() || model.isSubScene()) {
            return;
        }

        List<String> actionTypeList = model.getActionTypeList();
        // A null action list does not take this path; only an empty list, or a device count of
        // zero or less, does.
        if ((actionTypeList != null && actionTypeList.isEmpty()) || model.getDeviceNumber() <= 0) {
            fragment.sceneExecuteViewModel.sceneRepository.openDevicePanel(model.getRoomId(), model.getSceneId(), model.getType());
            return;
        }

        // 检查是否已经在执行中
        if (this.fragment.sceneAdapter.rippleStates.get(position, false)) {
            return; // 已经在执行中
        }

        String netId = model.getNetId();
        // A local scene without a net id runs directly over the mesh when proxy login is active.
        // Otherwise it goes through an online mesh gateway, and if neither is available it is
        // refused with a tip.
        if (model.isLocalScene()) {
            if (TextUtils.isEmpty(netId)) {
                String sceneId = model.getSceneId();
                String localSceneId = model.getLocalSceneId();
                if (MeshController.InstanceHolder.instance.isProxyLogin2()) {
                    this.fragment.sceneExecuteViewModel.executeLocalScene(sceneId, localSceneId, position);
                    // The ripple is set only after the request is issued; notifyItemChanged then
                    // redraws the row to show it.
                    this.fragment.sceneAdapter.rippleStates.put(position, true);
                    this.fragment.sceneAdapter.notifyItemChanged(position);
                } else if (DeviceRepository2.getInstance().hasOnlineMeshGateway()) {
                    this.fragment.sceneExecuteViewModel.sceneRepository.executeScene(
                            sceneId,
                            position,
                            true,
                            fragment.sceneExecuteViewModel.resultLiveData
                    );
                    this.fragment.sceneAdapter.rippleStates.put(position, true);
                    this.fragment.sceneAdapter.notifyItemChanged(position);
                } else {
                    ToastUtil.showShortToast(R.string.execute_local_scene_condition_tips);
                }
            } else {
                // A local scene that has a net id is run as a smart scene.
                this.fragment.sceneExecuteViewModel.executeSmartScene(model, position);
                this.fragment.sceneAdapter.rippleStates.put(position, true);
                this.fragment.sceneAdapter.notifyItemChanged(position);
            }
        } else if (model.isMixScene()) {
            if (TextUtils.isEmpty(netId)) {
                if (MeshController.InstanceHolder.instance.isProxyLogin2()) {
                    this.fragment.sceneExecuteViewModel.executeLocalScene(model.getSceneId(), model.getLocalSceneId(), position);
                    this.fragment.sceneExecuteViewModel.sceneRepository.executeScene(model.getSceneId(), position, false, 1, null);
                } else {
                    this.fragment.sceneExecuteViewModel.loadSceneResults(model.getSceneId(), position, false);
                }
            } else {
                this.fragment.sceneExecuteViewModel.executeSmartScene(model, position);
                this.fragment.sceneExecuteViewModel.sceneRepository.executeScene(model.getSceneId(), position, false, 1, null);
            }
            // Unlike the local branch, every mix path marks the ripple, with no gateway check.
            this.fragment.sceneAdapter.rippleStates.put(position, true);
            this.fragment.sceneAdapter.notifyItemChanged(position);
        } else if (model.isCycleScene()) {
            fragment.homeViewModel.getClass();
            if (DeviceRepository2.getInstance().hasOnlineMeshGateway()) {

                this.fragment.sceneExecuteViewModel.sceneRepository.executeMeshScene(
                        model.getSceneInfo(),
                        position,
                        fragment.sceneExecuteViewModel.sceneInfoLiveData
                );
                this.fragment.sceneAdapter.rippleStates.put(position, true);
                this.fragment.sceneAdapter.notifyItemChanged(position);
            } else {
                ToastUtil.showShortToast(R.string.exec_scene_error_no_online_gateway);
            }
        } else {
            // Any other scene kind loads its scene results for this position.
            this.fragment.sceneExecuteViewModel.loadSceneResults(model.getSceneId(), position, false);
            this.fragment.sceneAdapter.rippleStates.put(position, true);
            this.fragment.sceneAdapter.notifyItemChanged(position);
        }
    }
    public ManualSceneItemClickListener(Britetro_ManualIntelligentFragment activity) {
        this.fragment = activity;
    }
}
