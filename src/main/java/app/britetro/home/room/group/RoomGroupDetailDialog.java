/*
 * Full-screen dialog that shows one mesh group's devices in a three-column grid with batch
 * operation buttons. Callers must set meshGroup before it is created, because onCreate reads it;
 * onCreate binds views and subscribes observers to the home and device view models, which push
 * lists and status into deviceAdapter. prepareDeviceIds records the selected ids and queries
 * scenes tied to the group, while groupEditListener writes per-scene results into the batch popup
 * and, through onLeaveGroup, sends the leave-group mesh request that LeaveGroupCallback handles.
 * onDetachedFromWindow clears the group and unsubscribes every observer.
 */
package app.britetro.home.room.group;

import ai.solvovex.app.britetro.MainApplication;
import ai.solvovex.app.britetro.configuration.fragments.adapter.BatchRemoveFromGroupAdapter;
import ai.solvovex.app.britetro.databinding.DialogRoomGroupDetailBinding;
import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeDeviceViewModel;
import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeViewModel;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeDeviceModel;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_MeshGroupModel;
import ai.solvovex.app.britetro.main.ui.home.data.DeviceLinkSceneModel;
import ai.solvovex.app.britetro.main.ui.home.pop.RoomGroupDevicesAdapter;
import ai.solvovex.app.britetro.react.ReactNativeManager;
import ai.solvovex.app.akeetabone.base.BoneActivity;
import ai.star.oem.R;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import app.britetro.configuration.listeners.BatchRemovePopup;
import app.britetro.home.callbacks.HomeFamilyListCallback;
import app.device.api.ApiCallbacks;
import app.device.mesh.setup.GroupSceneCopier2;
import app.mesh.group.GroupCallback;
import app.mesh.group.MeshController;

import com.dorrovo.argracesdk.device.entity.ArgSubDevice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class RoomGroupDetailDialog extends Dialog {

    public static final int INIT_VALUE = 0;

    public DialogRoomGroupDetailBinding binding;
    public BoneActivity activity;
    public ReactNativeManager reactNativeManager;
    public Britetro_HomeViewModel homeViewModel;
    public Britetro_HomeDeviceViewModel deviceViewModel;
    public RoomGroupDevicesAdapter deviceAdapter;
    /**
     * Device list from the last prepareDeviceIds call that found at least one id; stored together
     * with selectedDeviceIds.
     */
    public List<Britetro_HomeDeviceModel> devices;
    /**
     * Ids of online devices chosen to leave the group: sub-device placeholder ids when a device
     * has a sub-device list, otherwise its holder id. onLeaveGroup sends them in one string.
     */
    public List<String> selectedDeviceIds;
    /**
     * Group being shown; must be set before onCreate and is set to null on detach, which turns
     * refreshData into a no-op.
     */
    public Britetro_MeshGroupModel meshGroup;
    /**
     * Popup whose adapter gets per-scene results; dismissed and set to null on detach.
     */
    public BatchRemovePopup batchDialog;

    /**
     * Implements GroupSceneCopier2.Listener for the batch popup: marks scene rows, starts the
     * leave request and exposes batchDialog.
     */
    public GroupSceneCopier2.Listener groupEditListener = new GroupSceneCopier2.Listener() {
        @Override
        public void onSceneResult(String deviceId, String sceneId, boolean success) {
            BatchRemoveFromGroupAdapter batchRemoveFromGroupAdapter = batchDialog.adapter;

            // Linear search for the non-header row matching both sceneId and deviceId; with 5 rows
            // and no match the loop reaches i == 5 and sets i to -1.
            int i = 0;
            while (true) {
                if (i >= batchRemoveFromGroupAdapter.getItemCount()) {
                    i = -1;
                    break;
                }
                DeviceLinkSceneModel item = batchRemoveFromGroupAdapter.getItem(i);
                if (TextUtils.equals(item.getLocalSceneId(), sceneId) && TextUtils.equals(item.getDeviceId(), deviceId) && !item.isHeader()) {
                    break;
                }
                i++;
            }
            if (i >= 0) {
                // Device "d1" and scene "s2" give key "d1_s2"; the contains checks keep each key
                // at most once per list.
                String key = String.format("%s_%s", deviceId, sceneId);
                if (success && !batchRemoveFromGroupAdapter.successSceneKeys.contains(key)) {
                    batchRemoveFromGroupAdapter.successSceneKeys.add(key);
                } else if (!success && !batchRemoveFromGroupAdapter.failSceneKeys.contains(key)) {
                    batchRemoveFromGroupAdapter.failSceneKeys.add(key);
                }
                // Passing a payload to notifyItemChanged lets the adapter rebind just that row
                // with a partial update.
                batchRemoveFromGroupAdapter.notifyItemChanged(i, "update_scene_result");
            }
        }

        @Override // GroupSceneCopier2.Listener
        public void onLeaveGroup() {
            RoomGroupDetailDialog groupDetailDialog2 = RoomGroupDetailDialog.this;
            MeshController meshController = MeshController.InstanceHolder.instance;

            int groupId = groupDetailDialog2.meshGroup.getGroupId();
            List<String> list = groupDetailDialog2.selectedDeviceIds;
            LeaveGroupCallback groupCallback = new LeaveGroupCallback(groupDetailDialog2);
            // LeaveGroupCallback is wrapped in ApiCallbacks.ListenerCallback and then in
            // GroupCallback before leaveMeshGroup receives it.
            ApiCallbacks.ListenerCallback listenerCallback = new ApiCallbacks.ListenerCallback<>(groupCallback);

            // The whole selectedDeviceIds list goes to the request as one string built by
            // joinWithComma.
            String addresses = meshController.joinWithComma(list);
            meshController.meshRequest.leaveMeshGroup(groupId, addresses, new GroupCallback(meshController, listenerCallback));
        }

        @Override // GroupSceneCopier2.Listener
        public BatchRemovePopup getBatchDialog() {
            return batchDialog;
        }
    };
    /**
     * Set to true only at the end of onCreate.
     */
    public boolean initialized;
    /**
     * Set to true when prepareDeviceIds starts the related-scene query.
     */
    public boolean loading;
    /**
     * Observers are kept in fields so onDetachedFromWindow can remove the same instances it
     * registered.
     */
    private DeviceListObserver3 groupDevicesObserver;
    private DeviceListObserver2 devicesObserver;
    private GroupRefreshObserver groupsObserver;
    private DeviceOnlineStatusObserver changedDevicesObserver;
    private DeviceUpdateObserver deviceStatusObserver;
    private DeviceListObserver deviceListObserver;

    /**
     * context must be a BoneActivity or the cast throws; that activity is the lifecycle owner for
     * every observer and the progress activity for ReactNativeManager.
     */
    public RoomGroupDetailDialog(@NonNull Context context, Britetro_HomeViewModel homeViewModel, Britetro_HomeDeviceViewModel deviceViewModel) {
        super(context);
        this.activity = (BoneActivity) context;
        this.deviceViewModel = deviceViewModel;
        this.homeViewModel = homeViewModel;
        this.reactNativeManager = new ReactNativeManager(this.activity, MainApplication.instance);
        this.reactNativeManager.setProgressActivity(this.activity);
    }

    /**
     * A null or empty list only leaves edit mode; otherwise the device view model batch-removes
     * the devices, with an empty list as the second argument.
     */
    public final void updateDevices(List<Britetro_HomeDeviceModel> list) {
        if (list == null || list.isEmpty()) {
            setEditMode(false);
        } else {
            deviceViewModel.batchRemoveDevices(list, Collections.emptyList());
        }
    }

    /**
     * Only online devices contribute ids. One offline device plus one online device with two
     * sub-devices yields two placeholder ids; an online device with an empty, non-null sub-device
     * list yields none. With no ids the dialog leaves edit mode; otherwise ids and list are
     * stored, loading is set and scenes are queried by the group address in the current house.
     */
    public final void prepareDeviceIds(List<Britetro_HomeDeviceModel> list) {
        ArrayList<String> strings = new ArrayList();

        List<ArgSubDevice> argSubDeviceList;
        for(Iterator iterator = list.iterator(); iterator.hasNext(); argSubDeviceList = null) {
            Britetro_HomeDeviceModel deviceModel = (Britetro_HomeDeviceModel)iterator.next();
            argSubDeviceList = deviceModel.getSubDevices();
            if (!deviceModel.isOnline()) {
            } else if (argSubDeviceList != null) {
                Iterator subDeviceIterator = argSubDeviceList.iterator();
                while(subDeviceIterator.hasNext()) {
                    ArgSubDevice subDevice = (ArgSubDevice)subDeviceIterator.next();
                    strings.add(subDevice.getPlaceHolderId());
                }
            } else {
                strings.add(deviceModel.getDeviceHolderID());
            }
        }

        if (!strings.isEmpty()) {
            this.selectedDeviceIds = strings;
            this.devices = list;
            this.loading = true;
            Britetro_HomeViewModel homeViewModel = this.homeViewModel;
            int groupAddress = this.meshGroup.getGroupAddress();
            homeViewModel.intelligentRepository.queryGroupRelativeSceneInfoNew(homeViewModel.homeSessionManager.currentHouseId, groupAddress, new HomeFamilyListCallback(homeViewModel));
        } else {
            this.setEditMode(false);
        }

    }

    /**
     * Does nothing once meshGroup is null after detach; otherwise logs the group id and requests
     * the group's devices, the same request onCreate makes for the first load.
     */
    public final void refreshData() {
        if (this.meshGroup != null) {
            com.blankj.utilcode.util.LogUtils.a(app.text.TextHelper.newBuilderWithString(" refresh Data ===== ").append(this.meshGroup.getGroupId()).toString());
            this.homeViewModel.updateGroupDevices(this.meshGroup.getGroupId());
        }
    }

    /**
     * Edit mode shows groupEdit and the batch bar and hides
     * the close button. The adapter gets check state 1 in edit mode and 4 otherwise. This needs
     * binding and deviceAdapter from onCreate.
     */
    public final void setEditMode(boolean editMode) {
        int visibility;
        if (editMode) {
            visibility = 0;
        } else {
            visibility = 8;
        }

        this.binding.groupEdit.setVisibility(visibility);
        this.binding.ivClose.setVisibility(editMode ? View.GONE : View.VISIBLE);
        if (!editMode) {
            visibility = 8;
        } else {
            visibility = 0;
        }

        this.binding.llBatchOperation.setVisibility(visibility);
        this.deviceAdapter.handleCheckState(editMode ? 1 : 4);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this call comes first.
        this.getWindow().requestFeature(1);
        this.binding = (DialogRoomGroupDetailBinding) DataBindingUtil.inflate(this.getLayoutInflater(), R.layout.dialog_room_group_detail, null, false);
        this.setContentView(this.binding.getRoot());
        // A transparent background and MATCH_PARENT in both directions fill the screen. Top
        // padding keeps space above the content.
        this.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        this.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        this.getWindow().getDecorView().setPadding(0, com.blankj.utilcode.util.SizeUtils.dp2px(54.0F), 0, 0);
        Context Context = this.getContext();
        this.binding.ivClose.setOnClickListener(new DismissClickListener(this));
        this.binding.tvGroupName.setText(this.meshGroup.getGroupName());
        // The adapter is built with the group's room id; the grid uses three columns, matched by
        // GridSpacingDecoration.
        this.deviceAdapter = new RoomGroupDevicesAdapter(this.meshGroup.getRoomId());
        this.deviceAdapter.itemActionListener = new RoomGroupDeviceListener(this);
        this.binding.rvDeviceList.setLayoutManager(new GridLayoutManager(Context, 3));
        this.binding.rvDeviceList.addItemDecoration(new GridSpacingDecoration(this));
        // These observers are bound to the activity's lifecycle, not the dialog's. On detach, they
        // are removed.
        this.groupDevicesObserver = new DeviceListObserver3(this);
        this.homeViewModel.groupDevicesLiveData.observe(this.activity, this.groupDevicesObserver);
        this.homeViewModel.updateGroupDevices(this.meshGroup.getGroupId());
        this.binding.rvDeviceList.setAdapter(this.deviceAdapter);
        this.devicesObserver = new DeviceListObserver2(this);
        this.homeViewModel.devicesLiveData.observe(this.activity, this.devicesObserver);
        this.groupsObserver = new GroupRefreshObserver(this);
        this.homeViewModel.groupsLiveData.observe(this.activity, this.groupsObserver);
        this.changedDevicesObserver = new DeviceOnlineStatusObserver(this);
        this.homeViewModel.changedDevicesLiveData.observe(this.activity, this.changedDevicesObserver);
        this.deviceAdapter.itemSelectListener = new GroupDevicesItemListener(this);
        this.deviceAdapter.checkCountListener = new RemoveButtonStateListener(this);
        this.binding.llRemoveDevice.setOnClickListener(new BatchRemoveClickListener(this));
        this.binding.llRemoveDeviceFromGroup.setOnClickListener(new BatchRemoveFromGroupClickListener(this));
        this.binding.tvSelectAll.setOnClickListener(new ViewModeClickListener(this));
        this.binding.tvComplete.setOnClickListener(new CancelClickListener(this));
        this.deviceStatusObserver = new DeviceUpdateObserver(this);
        this.homeViewModel.deviceStatusLiveData.observe(this.activity, this.deviceStatusObserver);
        this.deviceListObserver = new DeviceListObserver(this);
        this.deviceViewModel.deviceListLiveData.observe(this.activity, this.deviceListObserver);
        // This observer is not kept in a field; detach removes it by clearing every observer that
        // the activity owns on linkSceneLiveData.
        this.homeViewModel.linkSceneLiveData.observe(this.activity, new LinkSceneListObserver(this));
        this.initialized = true;
    }

    /**
     * Clears meshGroup first so later refreshData calls stop, leaves edit mode (which needs the
     * binding and adapter from onCreate), dismisses the popup, then unsubscribes so a closed
     * dialog no longer receives updates from the still-active activity.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.meshGroup = null;
        this.setEditMode(false);
        if (this.batchDialog != null) {
            this.batchDialog.dismiss();
            this.batchDialog = null;
        }

        this.homeViewModel.linkSceneLiveData.removeObservers(this.activity);
        // All six observers are created together in onCreate, so a non-null groupDevicesObserver
        // means the others are set too.
        if (this.groupDevicesObserver != null) {
            this.homeViewModel.groupDevicesLiveData.removeObserver(this.groupDevicesObserver);
            this.homeViewModel.devicesLiveData.removeObserver(this.devicesObserver);
            this.homeViewModel.groupsLiveData.removeObserver(this.groupsObserver);
            this.homeViewModel.changedDevicesLiveData.removeObserver(this.changedDevicesObserver);
            this.homeViewModel.deviceStatusLiveData.removeObserver(this.deviceStatusObserver);
            this.deviceViewModel.deviceListLiveData.removeObserver(this.deviceListObserver);
        }
    }
}
