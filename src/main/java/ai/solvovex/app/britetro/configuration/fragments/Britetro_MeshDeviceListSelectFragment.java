/*
 * Runs the screen where scanned mesh devices are picked, provisioned and then sorted into a
 * success list and a failure list. All shared state lives in the activity-scoped
 * Britetro_BleDeviceViewModel, and the fragment reacts to its LiveData through observer and
 * listener classes that receive this fragment and work on its public fields. initData must run
 * before initView, because initView uses the toolbar, adapters and view model created there. Room
 * changes flow through the meshCallback listener into a ModifyRoomPopup created on demand. Failed
 * devices are retried through pendingQueue, and finishProvision posts refresh events and closes
 * the activity.
 */
package ai.solvovex.app.britetro.configuration.fragments;

import ai.solvovex.app.britetro.configuration.Britetro_BleDeviceViewModel;
import ai.solvovex.app.britetro.configuration.data.model.BleDeviceModel;
import ai.solvovex.app.britetro.configuration.fragments.adapter.MeshListAdapter;
import ai.solvovex.app.britetro.configuration.fragments.adapter.ProvisionFailedAdapter;
import ai.solvovex.app.britetro.configuration.fragments.adapter.ProvisionSuccessAdapter;
import ai.solvovex.app.britetro.configuration.fragments.adapter.ProvisioningListAdapter;
import ai.solvovex.app.britetro.configuration.fragments.adapter.SelectMeshListAdapter;
import ai.solvovex.app.britetro.databinding.FragmentMeshSelectListBinding;
import ai.solvovex.app.britetro.events.CheckFirmForceUpdateEvent;
import ai.solvovex.app.britetro.events.DeviceUpdateEvent;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_MeshGroupModel;
import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.solvovex.app.britetro.widget.ExToolbar;
import ai.solvovex.app.akeetabone.mvvm.BoneMvvmFragment;
import ai.solvovex.app.akeetabone.mvvm.BoneSubViewModel;
import ai.solvovex.app.akeetabone.view.SimpleItemDecoration;
import ai.star.oem.R;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.device.setup.BleDeviceListener;
import app.device.setup.BleDeviceRoomCallback;
import app.device.setup.HomeRoomsLoadCallback;
import app.device.holder.ResultCode;
import app.britetro.configuration.listeners.ButtonStateObserver;
import app.britetro.configuration.listeners.ConfirmClickListener;
import app.britetro.configuration.listeners.DeviceActionCallback;
import app.britetro.configuration.listeners.MeshBackClickListener;
import app.britetro.configuration.listeners.MeshDeviceItemClickListener;
import app.britetro.configuration.listeners.MeshDeviceListObserver;
import app.britetro.configuration.listeners.MeshDeviceSelectObserver;
import app.britetro.configuration.listeners.MeshListClickListener;
import app.britetro.configuration.listeners.MeshProvisionAdapterListener;
import app.britetro.configuration.listeners.MeshProvisionFailedListener;
import app.britetro.configuration.listeners.MeshProvisionSuccessListener;
import app.britetro.configuration.listeners.MeshResultObserver;
import app.britetro.configuration.listeners.MeshRoomStateObserver;
import app.britetro.configuration.listeners.MeshSelectAllClickListener;
import app.britetro.configuration.listeners.MeshSelectStateObserver;
import app.britetro.configuration.listeners.ModifyRoomPopup;
import app.britetro.configuration.listeners.PairObserver;
import app.britetro.configuration.listeners.ProvisionFailedListener;
import app.britetro.configuration.listeners.ProvisionFailedObserver;
import app.britetro.configuration.listeners.ProvisionStepListener;
import app.britetro.configuration.listeners.ProvisionSuccessListener;
import app.configuration.listeners.ProvisionProgressTimer;
import app.device.mesh.setup.RoomGroupController;
import app.mesh.setup.MeshHeartbeatScheduler;
import app.mesh.provision.BatchProvisioner;
import app.mesh.group.MeshController;
import app.device.api.DeviceRepository2;
import app.device.api.HouseManager;
import ui.popup.ProvisioningPopup;
import app.britetro.ui.dialog.DeleteDeviceDialog;
import app.britetro.ui.dialog.DeleteDeviceDialog2;

import com.dorrovo.argracesdk.device.entity.ArgDevice;
import com.dorrovo.argracesdk.scene.entity.GroupLinkSceneInfoNew;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import org.greenrobot.eventbus.EventBus;

public class Britetro_MeshDeviceListSelectFragment extends BoneMvvmFragment<BoneSubViewModel, FragmentMeshSelectListBinding> {

    public static final int DEFAULT_FLAG = 0;

    /**
     * 蓝牙配网相关 ViewModel（处理业务逻辑）
     */
    public Britetro_BleDeviceViewModel viewModel11;

    /** 可选设备列表适配器 */
    public SelectMeshListAdapter selectListAdapter;
    /** 配网成功列表适配器 */
    public ProvisionSuccessAdapter successAdapter;
    /** 配网失败列表适配器 */
    public ProvisionFailedAdapter failedAdapter;

    /**
     * 配网进度弹窗
     */
    public ProvisioningPopup provisioner;

    public CommonDialog<String> confirmDialog;

    public CommonDialog<String> warningDialog;

    /**
     * Set in initData to either tbToolbar2 or tbToolbar1 depending on viewModel11.enabled, so it
     * is null until initData has run.
     */
    public ExToolbar toolbar;

    /**
     * 待处理的失败设备队列
     */
    public Queue<BleDeviceModel> pendingQueue;

    /** 移除设备确认弹窗 */
    public DeleteDeviceDialog removeDialog;
    /** 移除设备进度弹窗 */
    public DeleteDeviceDialog2 progressDialog;

    /**
     * Inflated layout for this screen; the binding fields used below (toolbars, three recycler
     * views and two buttons) come from it.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_mesh_select_list;
    }

    /**
     * 结束配网流程：通知刷新设备并检查固件强制升级，然后关闭页面
     */
    public static void finishProvision(Britetro_MeshDeviceListSelectFragment fragment) {
        // Connected Tmall devices are notified before the update events are posted.
        DeviceRepository2.getInstance().notifyTmallDevices(null);
        // DeviceUpdateEvent and an empty ResultCode are posted on the default EventBus before the
        // firmware check, so subscribers refresh device data first.
        EventBus.getDefault().post(DeviceUpdateEvent.create());
        EventBus.getDefault().post(ResultCode.empty());
        // Joins the mesh UUIDs of every device in the success list with commas and no trailing
        // separator: devices A, B, C give "A,B,C", one device gives just its UUID, and an empty
        // list gives an empty string.
        List<BleDeviceModel> devices = fragment.successAdapter.getData();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < devices.size(); i++) {
            builder.append(devices.get(i).getMeshUUID());
            if (i < devices.size() - 1) {
                builder.append(",");
            }
        }
        EventBus.getDefault().post(new CheckFirmForceUpdateEvent(builder.toString()));
        // Finishing the host activity closes this page along with it, so this must be the last
        // step.
        fragment.getActivity().finish();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Scoped to the activity rather than the fragment, so other fragments in the same activity
        // share this view model and its LiveData.
        viewModel11 = new ViewModelProvider(getActivity()).get(Britetro_BleDeviceViewModel.class);
        String homeId = HouseManager.getInstance().currentHouseId;
        // Room models for the current house are requested asynchronously, and the result is
        // delivered to the view model through HomeRoomsLoadCallback.
        HouseManager.getInstance().loadRoomModels(homeId, new HomeRoomsLoadCallback(viewModel11, true));
        selectListAdapter = new SelectMeshListAdapter();
        successAdapter = new ProvisionSuccessAdapter();
        failedAdapter = new ProvisionFailedAdapter();

        // 根据配置选择使用哪个 toolbar
        toolbar = viewModel11.enabled ? binding.tbToolbar2 : binding.tbToolbar1;
        // Only the chosen toolbar is made visible here; the other one keeps whatever visibility
        // the layout gives it.
        toolbar.setVisibility(View.VISIBLE);

        // 初始化配网进度弹窗
        provisioner = new ProvisioningPopup(getActivity());
        // The popup reports provisioning steps back through this listener; onDestroy clears it
        // again so the popup stops calling into a destroyed fragment.
        provisioner.callback = new ProvisionStepListener(this);
    }

    @Override
    public void initView() {
        toolbar.setNavigationOnClickListener(new MeshBackClickListener(this));
        toolbar.setOptionOnClickListener(new MeshSelectAllClickListener(this));
        binding.rvSelectList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvSelectList.addItemDecoration(
                SimpleItemDecoration.createVertical(dpToPx(10.0F))
        );
        binding.rvSelectList.setAdapter(selectListAdapter);
        selectListAdapter.setOnItemClickListener(new MeshDeviceItemClickListener(this));

        binding.rvSuccessList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvSuccessList.addItemDecoration(
                SimpleItemDecoration.createVertical(dpToPx(10.0F))
        );
        // Nested scrolling is turned off for the success and failed lists, so scrolling is left to
        // the parent view rather than to each list.
        binding.rvSuccessList.setNestedScrollingEnabled(false);
        binding.rvSuccessList.setAdapter(successAdapter);
        successAdapter.roomSelectListener = new MeshProvisionSuccessListener(this);
        successAdapter.editListener = new MeshProvisionAdapterListener(this);
        successAdapter.locateTipListener = new ProvisionSuccessListener(this);

        binding.rvFailedList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvFailedList.addItemDecoration(
                SimpleItemDecoration.createVertical(dpToPx(10.0F))
        );
        binding.rvFailedList.setNestedScrollingEnabled(false);
        binding.rvFailedList.setAdapter(failedAdapter);
        failedAdapter.actionListener = new MeshProvisionFailedListener(this);
        failedAdapter.progressListener = new ProvisionFailedListener(this);
        binding.btnRescan.setOnClickListener(new MeshListClickListener(this));
        // The scanning state drives the rescan button through ButtonStateObserver.
        viewModel11.scanningLiveData.observe(this, new ButtonStateObserver(this));
        // The add button starts enabled only if the select adapter already reports checked MACs at
        // this point.
        binding.btnAddDevice.setEnabled(selectListAdapter.hasCheckedMacs());
        binding.btnAddDevice.setOnClickListener(new ConfirmClickListener(this));
        viewModel11.statusLiveData.observe(this, new PairObserver(this));
        // Each pairLiveData value is a Pair of device and success flag. On success, the device MAC
        // is added to the popup adapter's successMacs list, which is created on first use. Then
        // only the first row with that MAC is rebound with the "update_success" payload, and the
        // loop returns. Failures are ignored here, and nothing is recorded while the popup has no
        // deviceAdapter.
        viewModel11.pairLiveData.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // The observer is raw, so this cast is unchecked; pair.second is unboxed below and
                // must not be null.
                Pair<BleDeviceModel, Boolean> pair = (Pair<BleDeviceModel, Boolean>) o;
                ProvisioningPopup popup = provisioner;
                BleDeviceModel device = pair.first;
                boolean success = pair.second;
                if (success) {
                    ProvisioningListAdapter adapter = popup.deviceAdapter;
                    if (adapter != null) {
                        String mac = device.getMac();
                        if (adapter.successMacs == null) {
                            adapter.successMacs = new ArrayList<>();
                        }
                        adapter.successMacs.add(mac);
                        // 刷新配网成功的那一项
                        for (int i = 0; i < adapter.getItemCount(); i++) {
                            if (TextUtils.equals(adapter.getItem(i).getMac(), mac)) {
                                adapter.notifyItemChanged(i, "update_success");
                                return;
                            }
                        }
                    }
                }
            }
        });
        // The remaining view model streams each go to their own observer class, which updates this
        // fragment through its public methods and fields.
        viewModel11.changeRoomLiveData.observe(this, new MeshResultObserver(this));
        viewModel11.actionResultLiveData.observe(this, new MeshSelectStateObserver(this));
        viewModel11.devicesLiveData.observe(this, new MeshDeviceListObserver(this));
        viewModel11.booleanResultLiveData.observe(this, new MeshRoomStateObserver(this));
        viewModel11.countLiveData.observe(this, new ProvisionFailedObserver(this));
        viewModel11.wifiLiveData.observe(this, new MeshDeviceSelectObserver(this));
    }

    /* ==================== UI 更新方法 ==================== */

    /**
     * 更新列表头部的标题文本
     *
     * @param adapter 列表适配器
     * @param text    头部标题文本
     */
    public final void setHeaderText(MeshListAdapter adapter, String text) {
        TextView header;
        // A header that already exists is reused, and its first child is cast to TextView.
        // Otherwise a TextView with a 20 dp left margin is built and added once, so later calls
        // only change its text.
        if (adapter.hasHeaderLayout()) {
            header = (TextView) adapter.getHeaderLayout().getChildAt(0);
        } else {
            // 如果没有 header，则动态创建
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(dpToPx(20.0F), 0, 0, 0);
            header = new TextView(getActivity());
            header.setLayoutParams(layoutParams);
            adapter.addHeaderView(header, -1, 1);
        }
        header.setText(text);
    }

    /**
     * 更新失败列表
     *
     * @param devices 配网失败的设备列表
     */
    public final void updateFailedList(List<BleDeviceModel> devices) {
        // A null list leaves the UI untouched. An empty list hides the failed list but does not
        // clear failedAdapter.
        if (devices == null) return;

        // 显示/隐藏失败列表
        binding.rvFailedList.setVisibility(devices.isEmpty() ? View.GONE : View.VISIBLE);
        if (!devices.isEmpty()) {
            failedAdapter.setList(devices);
            // The header shows the count, so three failed devices format provision_failed_count
            // with 3.
            setHeaderText(failedAdapter, getString(R.string.provision_failed_count, devices.size()));

            MeshController controller = MeshController.InstanceHolder.instance;
            // Whenever there are failed devices, the MeshController singleton is asked to
            // auto-connect.
            controller.autoConnect2();
        }
    }

    /**
     * 更新成功配网的设备列表
     *
     * @param devices 已成功绑定的设备列表
     */
    public final void updateSuccessList(List<BleDeviceModel> devices) {
        // Same rules as updateFailedList: null is ignored, and an empty list only hides the view.
        if (devices == null) return;

        // 显示/隐藏成功列表
        binding.rvSuccessList.setVisibility(devices.isEmpty() ? View.GONE : View.VISIBLE);
        if (!devices.isEmpty()) {
            successAdapter.setList(devices);
            setHeaderText(successAdapter, getString(R.string.provision_success_count, devices.size()));

            MeshHeartbeatScheduler scheduler = MeshHeartbeatScheduler.InstanceHolder.instance;
            // A non-empty success list starts heartbeat polling on the MeshHeartbeatScheduler
            // singleton.
            scheduler.startPolling();
        }
    }

    /**
     * 更新“全选/取消全选”按钮文字
     */
    public final void updateOptionText() {
        // Shows "cancel all" when the adapter is full or the checked count reaches the item count.
        // With five items, five checked gives cancel all and four checked gives select all. An
        // empty list gives 0 >= 0, so it also shows cancel all.
        int textRes = selectListAdapter.isFull() || selectListAdapter.checkedMacs.size() >= selectListAdapter.getData().size() ? R.string.action_cancel_all : R.string.action_select_all;
        toolbar.setOptionText(textRes);
    }

    /* ==================== 事件监听 ==================== */

    public RoomGroupController.GroupListener meshCallback = new RoomGroupController.GroupListener() {

        // Every callback that only forwards to meshSyncPopup does nothing until onRoomStateChanged
        // has created the popup. Only onRoomStateChanged, onError and onModifyDone act without it.
        @Override
        public void onLightingChanged(boolean success) {
            if (meshSyncPopup != null) {
                // Lighting and power results share showRetryState, told apart by the second
                // argument: false for lighting, true for power.
                meshSyncPopup.showRetryState(success, false);
            }
        }

        @Override
        public void onPowerChanged(boolean success) {
            if (meshSyncPopup != null) {
                meshSyncPopup.showRetryState(success, true);
            }
        }

        @Override
        public void onGroupAdded(int groupAddress, boolean success) {
            if (meshSyncPopup != null) {
                // Group add, remove and set results, and scene set results, all update the popup's
                // row for that group address.
                meshSyncPopup.updateDeviceSelection(groupAddress, success);
            }
        }

        @Override
        public void onGroupRemoved(int groupAddress, boolean success) {
            if (meshSyncPopup != null) {
                meshSyncPopup.updateDeviceSelection(groupAddress, success);
            }
        }

        @Override
        public void onGroupSet(int groupAddress, boolean success) {
            if (meshSyncPopup != null) {
                meshSyncPopup.updateDeviceSelection(groupAddress, success);
            }
        }

        @Override
        public void onRoomStateChanged(boolean controlOpen, boolean isDefault) {
            // While control is not open a loading dialog is shown. When it opens, the dialog is
            // dismissed and the popup is shown at the root view with the isDefault flag.
            if (!controlOpen) {
                showLoadingDialog();
            } else {
                dismissLoadingDialog();
                if (meshSyncPopup == null) {
                    // The popup and its listener are created once and reused for later room state
                    // changes.
                    meshSyncPopup = new ModifyRoomPopup(getActivity());
                    meshSyncPopup.listener = new ModifyRoomPopup.RoomModifyListener() {
                        @Override
                        public void onRetry(boolean isGroupError) {
                            // On retry, a group error refreshes the primary room; otherwise the
                            // room change is sent again for primaryRoomId. Without a
                            // groupController nothing happens.
                            RoomGroupController controller = viewModel11.groupController;
                            if (controller != null) {
                                if (isGroupError) {
                                    controller.refreshPrimaryRoom();
                                } else {
                                    controller.modifyRoom(controller.primaryRoomId);
                                }
                            }

                        }

                        @Override
                        public void onNext(boolean isGroupError) {
                            // On next, a group error moves on to refreshing the secondary room;
                            // otherwise the primary room is refreshed.
                            RoomGroupController controller = viewModel11.groupController;
                            if (controller != null) {
                                if (isGroupError) {
                                    controller.refreshSecondaryRoom();
                                } else {
                                    controller.refreshPrimaryRoom();
                                }
                            }
                        }
                    };
                }
                meshSyncPopup.showDefaultGroup(binding.getRoot(), isDefault);
            }
        }

        @Override
        public void onMeshGroupsLoaded(List<Britetro_MeshGroupModel> groups) {
            if (meshSyncPopup != null) {
                // Loaded and updated results differ only in the flag passed to the popup: true
                // when groups are loaded, false when updated. Scene lists use true when updated
                // and false when loaded.
                meshSyncPopup.showDeviceList(groups, true);
            }
        }

        @Override
        public void onLinkScenesUpdated(List<GroupLinkSceneInfoNew> scenes) {
            if (meshSyncPopup != null) {
                meshSyncPopup.showSceneList(scenes, true);
            }
        }

        @Override
        public void onLinkScenesLoaded(List<GroupLinkSceneInfoNew> scenes) {
            if (meshSyncPopup != null) {
                meshSyncPopup.showSceneList(scenes, false);
            }
        }

        @Override
        public void onError(Throwable throwable) {
            // Without a popup, the only UI to close is the loading dialog that onRoomStateChanged
            // may have shown.
            if (meshSyncPopup != null) {
                meshSyncPopup.showFinishState();
            } else {
                dismissLoadingDialog();
            }
        }

        @Override
        public void onMeshGroupsUpdated(List<Britetro_MeshGroupModel> groups) {
            if (meshSyncPopup != null) {
                meshSyncPopup.showDeviceList(groups, false);
            }
        }

        @Override
        public void onSceneSet(int groupAddress, boolean success) {
            if (meshSyncPopup != null) {
                meshSyncPopup.updateDeviceSelection(groupAddress, success);
            }
        }

        @Override
        public void onSceneEnabled(boolean success) {
            if (meshSyncPopup != null) {
                // Scene enabling and loading changes both end in showCompletedState with their
                // success flag.
                meshSyncPopup.showCompletedState(success);
            }
        }

        @Override
        public void onLoadingChanged(boolean success) {
            if (meshSyncPopup != null) {
                meshSyncPopup.showCompletedState(success);
            }
        }

        @Override
        public void onModifyDone(ArgDevice dev, String roomId) {
            if (meshSyncPopup != null) {
                meshSyncPopup.showFinishState();
            } else {
                dismissLoadingDialog();
            }
            // The device is moved to roomId in the view model after the UI is closed, whether or
            // not a popup exists.
            viewModel11.changeToRoom(dev, roomId);
        }
    };

    /**
     * 移除设备确认弹窗
     */
    public final void showRemoveConfirm(ArgDevice device, String roomId) {
        // If the MeshController proxy is not logged in, a connection attempt is started before the
        // dialog appears.
        MeshController controller = MeshController.InstanceHolder.instance;
        if (!controller.isProxyLogin2()) {
            controller.autoConnect2();
        }

        removeDialog = new DeleteDeviceDialog(getActivity(), device.getModelTypeId(), 1);
        removeDialog.callback = new DeleteDeviceDialog.DeleteDeviceCallback() {
            @Override
            public void onCancel() {

            }

            // The progress dialog is shown before the request starts, so it is visible while the
            // request runs. DeviceActionCallback holds the device and room id so it can act once
            // the dialog reports back.
            @Override
            public void onDelete() {
                progressDialog = new DeleteDeviceDialog2(getActivity(), device.getModelTypeId(), 1);
                progressDialog.listener = new DeviceActionCallback(Britetro_MeshDeviceListSelectFragment.this, device, roomId);
                progressDialog.show();
                // BleDeviceRoomCallback is built with false, the device and the room id, and
                // receives the result of bindGroupDevice.
                viewModel11.bindGroupDevice(device, roomId, new BleDeviceRoomCallback(viewModel11, false, device, roomId));
            }
        };
        removeDialog.show();
    }

    /**
     * An instance field, so meshCallback above can read it at runtime even though it is declared
     * later. It stays null until onRoomStateChanged runs with controlOpen true.
     */
    public ModifyRoomPopup meshSyncPopup;

    /* ==================== 生命周期 ==================== */

    @Override
    public void onDestroy() {
        // The popup may outlive the fragment, so its callback is detached and its countdown
        // cancelled before destruction.
        if (provisioner != null) {
            provisioner.callback = null;
            CountDownTimer timer = provisioner.countDownTimer;
            if (timer != null) {
                timer.cancel();
            }
        }
        // The view model belongs to the activity and outlives this fragment, so the batch it runs
        // is stopped here.
        viewModel11.stopBatch();
        super.onDestroy();
    }

    /* ==================== 重试队列逻辑 ==================== */

    /**
     * 将配网失败的设备加入待处理队列
     *
     * @param device 需要重试的设备
     */
    public final void enqueueFailedDevice(BleDeviceModel device) {
        // A null device is ignored, and the queue is created on first use.
        if (device == null) {
            return;
        }
        if (pendingQueue == null) {
            pendingQueue = new LinkedList<>();
        }
        // The row index comes from viewModel11.deviceModels, not from failedAdapter, and is -1
        // when the device is not in that list.
        int position = viewModel11.deviceModels.indexOf(device);
        // contains uses equals, so a device already queued is not added twice and its progress is
        // not reset.
        if (!pendingQueue.contains(device)) {
            // 若设备不在队列中，则入队并更新UI显示
            pendingQueue.offer(device);
            failedAdapter.updateProgress(0, position);
        }

        // The head is compared by identity. Worked case: A fails first and becomes head, gets the
        // selected row and a timer, and provisioning starts. B fails next and is queued, but the
        // head is still A, so B waits.
        BleDeviceModel head = pendingQueue.peek();
        if (head == device) {
            // 如果当前设备是队列头部，则开始重试流程
            boolean start = true;
            // selectedPosition of -1 means no retry is running; otherwise this call starts
            // nothing.
            if (failedAdapter.selectedPosition == -1) {
                failedAdapter.selectedPosition = position;
                // Any running timer is cancelled and the existing object is reused, so start()
                // restarts the countdown from the beginning. A new timer is built only when none
                // exists.
                CountDownTimer timer = failedAdapter.countdownTimer;
                if (timer != null) {
                    timer.cancel();
                }
                if (failedAdapter.countdownTimer == null) {
                    failedAdapter.countdownTimer = new ProvisionProgressTimer(failedAdapter, (long) 30000.0, 500L, 30000.0);
                }
                failedAdapter.countdownTimer.start();
            } else {
                start = false;
            }
            // Any earlier BatchProvisioner is stopped, and a new one replaces it in the view
            // model. It provisions only this device with the stored Wi-Fi name and password, and
            // reports to a BleDeviceListener bound to this device.
            if (start) {
                // 再次发起配网请求
                BatchProvisioner batchProvisioner = viewModel11.batchProvisioner;
                if (batchProvisioner != null) {
                    batchProvisioner.stop();
                }
                (viewModel11.batchProvisioner = new BatchProvisioner()).start2(Collections.singletonList(device), viewModel11.wifiName, viewModel11.wifiPassword, new BleDeviceListener(viewModel11, device));
            }
        }
    }
}
