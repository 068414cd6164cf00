/*
 * Handles taps on the manual scene list of the home devices screen. A tapped scene either opens
 * its device panel, when its action type list is empty, or is started through the home fragment's
 * device view model and repository along a path chosen by scene kind, net ID, proxy login and
 * gateway availability. Every path that issues an execution or query marks the row in the scene
 * adapter's checkedPositions, which this listener checks before starting anything. Taps do nothing
 * while the home adapter is in interactive mode.
 */
package app.home.listeners;

import app.scene.cache.SceneCallback;

import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeDeviceViewModel;
import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeViewModel;
import ai.solvovex.app.britetro.main.ui.home.tabs.Britetro_HomeDevicesAdapter;
import ai.solvovex.app.britetro.main.ui.home.tabs.Britetro_HomeDevicesFragment;
import ai.solvovex.app.britetro.main.ui.intelligent.adapter.Britetro_ManualSceneAdapter;
import ai.solvovex.app.britetro.utils.ToastUtil;
import ai.solvovex.app.akeetabone.mvvm.BoneMvvmFragment;
import ai.star.oem.R;

import android.text.TextUtils;
import android.view.View;

import app.device.api.DeviceRepository2;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.mesh.group.MeshController;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrovo.argracesdk.scene.entity.ArgMeshSceneInfo;

import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

public final class SceneItemClickListener implements OnItemClickListener {

    public final Britetro_HomeDevicesAdapter adapter;
    /**
     * Supplies the tapped ArgMeshSceneInfo through its data and records rows marked as running in
     * checkedPositions.
     */
    public final Britetro_ManualSceneAdapter sceneAdapter;

    public SceneItemClickListener(Britetro_HomeDevicesAdapter adapter, Britetro_ManualSceneAdapter sceneAdapter) {
        this.adapter = adapter;
        this.sceneAdapter = sceneAdapter;
    }

    @Override public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
        Objects.requireNonNull(adapter);
        // The scene is read from sceneAdapter's data at the tapped position; a null item or an
        // interactive home adapter ends the tap here.
        ArgMeshSceneInfo info = (ArgMeshSceneInfo) sceneAdapter.getData().get(position);
        if (info != null && !adapter.interactive) {
            List<String> actionTypeList = info.getActionTypeList();
            // Only a non-null empty action type list opens the device panel; a null list falls
            // through to the execution branches below.
            if (actionTypeList != null && actionTypeList.isEmpty()) {
                Britetro_HomeDevicesAdapter.SelectionListener sceneCallback = adapter.selectionListener;
                if (sceneCallback != null) {
                    // selectionListener must be a Britetro_HomeDevicesFragment.SceneClickCallback
                    // here; any other type throws ClassCastException.
                    Britetro_HomeDeviceViewModel viewModel = ((Britetro_HomeDevicesFragment.SceneClickCallback) sceneCallback).fragment.deviceViewModel;
                    String roomId = info.getRoomId();
                    String sceneId = info.getSceneId();
                    int type = info.getType();
                    viewModel.deviceRepository.openDevicePanel(roomId, sceneId, type);
                }
            } else if (!sceneAdapter.checkedPositions.get(position, false)) {
                // a scene that is already executing is not started again
                Britetro_HomeDevicesAdapter.SelectionListener sceneCallback = adapter.selectionListener;
                if (sceneCallback != null) {
                    Britetro_HomeDevicesFragment.SceneClickCallback callback = (Britetro_HomeDevicesFragment.SceneClickCallback) sceneCallback;
                    // Kinds are tested in the order local, mix, cycle, other, so a scene reporting
                    // more than one kind takes the first that matches.
                    if (info.isLocalScene()) {
                        // A local scene without a net ID runs through the proxy-login mesh
                        // connection when present, else through an online mesh gateway; with
                        // neither, a hint toast appears and the row stays unmarked.
                        if (TextUtils.isEmpty(info.getNetId())) {
                            Britetro_HomeDevicesFragment fragment = callback.fragment;
                            String sceneId = info.getSceneId();
                            String localSceneId = info.getLocalSceneId();
                            LinkedList<Integer> positionQueue = Britetro_HomeDevicesFragment.pendingMessageIds;
                            Objects.requireNonNull(fragment);
                            if (MeshController.InstanceHolder.instance.isProxyLogin2()) {
                                fragment.deviceViewModel.executeLocalScene(sceneId, localSceneId, position);
                                Britetro_ManualSceneAdapter sceneListAdapter = fragment.adapter.manualSceneAdapter;
                                if (sceneListAdapter != null) {
                                    // Marking the position checked and redrawing the row makes
                                    // later taps on it skip execution until the mark is cleared.
                                    sceneListAdapter.checkedPositions.put(position, true);
                                    sceneListAdapter.notifyItemChanged(position);
                                }
                            } else if (DeviceRepository2.getInstance().hasOnlineMeshGateway()) {
                                Britetro_HomeDeviceViewModel viewModel = fragment.deviceViewModel;
                                viewModel.deviceRepository.executeScene(sceneId, position, true, viewModel.sceneListLiveData);
                                Britetro_ManualSceneAdapter sceneListAdapter = fragment.adapter.manualSceneAdapter;
                                if (sceneListAdapter != null) {
                                    sceneListAdapter.checkedPositions.put(position, true);
                                    sceneListAdapter.notifyItemChanged(position);
                                }
                            } else {
                                ToastUtil.showShortToast(R.string.execute_local_scene_condition_tips);
                            }
                        } else {
                            // With a net ID, the view model executes the whole scene info instead.
                            callback.fragment.deviceViewModel.executeScene(info, position);
                            Britetro_ManualSceneAdapter sceneListAdapter = callback.fragment.adapter.manualSceneAdapter;
                            if (sceneListAdapter != null) {
                                sceneListAdapter.checkedPositions.put(position, true);
                                sceneListAdapter.notifyItemChanged(position);
                            }
                        }
                    } else if (info.isMixScene()) {
                        // A mix scene without a net ID runs locally and through the repository
                        // when proxy-logged-in, otherwise it is only queried; with a net ID it
                        // goes to both the view model and the repository.
                        if (TextUtils.isEmpty(info.getNetId())) {
                            if (MeshController.InstanceHolder.instance.isProxyLogin2()) {
                                callback.fragment.deviceViewModel.executeLocalScene(info.getSceneId(), info.getLocalSceneId(), position);
                                Britetro_HomeDeviceViewModel viewModel = callback.fragment.deviceViewModel;
                                String sceneId = info.getSceneId();
                                viewModel.deviceRepository.executeScene(sceneId, position, false, 1, null);
                            } else {
                                callback.fragment.deviceViewModel.queryScenes(info.getSceneId(), position, false);
                            }
                        } else {
                            callback.fragment.deviceViewModel.executeScene(info, position);
                            Britetro_HomeDeviceViewModel viewModel = callback.fragment.deviceViewModel;
                            String sceneId = info.getSceneId();
                            viewModel.deviceRepository.executeScene(sceneId, position, false, 1, null);
                        }
                        // Every mix path marks the row running, including the one that only issues
                        // a query.
                        Britetro_ManualSceneAdapter sceneListAdapter = callback.fragment.adapter.manualSceneAdapter;
                        if (sceneListAdapter != null) {
                            sceneListAdapter.checkedPositions.put(position, true);
                            sceneListAdapter.notifyItemChanged(position);
                        }
                    } else if (info.isCycleScene()) {
                        BoneMvvmFragment fragment = callback.fragment;
                        LinkedList<Integer> positionQueue = Britetro_HomeDevicesFragment.pendingMessageIds;
                        Objects.requireNonNull((Britetro_HomeViewModel) fragment.viewModel);
                        // A cycle scene needs an online mesh gateway; without one the no-gateway
                        // toast appears and the row stays unmarked.
                        if (DeviceRepository2.getInstance().hasOnlineMeshGateway()) {
                            Britetro_HomeDeviceViewModel viewModel = callback.fragment.deviceViewModel;
                            viewModel.deviceRepository.executeMeshScene(info, position, viewModel.sceneLiveData);
                            Britetro_ManualSceneAdapter sceneListAdapter = callback.fragment.adapter.manualSceneAdapter;
                            if (sceneListAdapter != null) {
                                sceneListAdapter.checkedPositions.put(position, true);
                                sceneListAdapter.notifyItemChanged(position);
                            }
                        } else {
                            ToastUtil.showShortToast(R.string.exec_scene_error_no_online_gateway);
                        }
                    } else {
                        // Any other scene kind is queried by ID and marked running at once.
                        callback.fragment.deviceViewModel.queryScenes(info.getSceneId(), position, false);
                        Britetro_ManualSceneAdapter sceneListAdapter = callback.fragment.adapter.manualSceneAdapter;
                        if (sceneListAdapter != null) {
                            sceneListAdapter.checkedPositions.put(position, true);
                            sceneListAdapter.notifyItemChanged(position);
                        }
                    }
                }
            }
        }
    }
}
