/*
 * Lets the user rename a room and move devices into or out of it. initView sets up two device
 * lists, each backed by a Britetro_RoomSettingsDevicesAdapter, and observes the view model's
 * devicesResult, addResult, removeResult and roomInfo. initData reads the launch extras and starts
 * the device and room loads, whose results arrive through those observers. Every device move goes
 * through the view model's addDevice. Moves of devices that are not low-power report to
 * deviceControlCallback, which drives a ModifyRoomPopup created on first need and calls the view
 * model's onSuccess when the move is done. A rename runs in a separate screen, and this activity
 * passes it back as its own result when the user leaves.
 */
package ai.solvovex.app.britetro.room;

import ai.solvovex.app.britetro.MainApplication;
import ai.solvovex.app.britetro.common.Britetro_CommonRenameActivity;
import ai.solvovex.app.britetro.databinding.ActivityRoomSettingsBinding;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_MeshGroupModel;
import ai.solvovex.app.akeetabone.mvvm.BoneImmersiveMvvmActivity;
import ai.star.oem.R;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.mvvm.result.LiveDataResultCallback;
import app.mvvm.result.Result2;
import app.device.mesh.setup.RoomGroupController;
import app.britetro.configuration.listeners.ModifyRoomPopup;
import app.device.api.DeviceRepository2;
import app.mesh.group.MeshController;
import ai.solvovex.app.britetro.room.callback.DeviceActionCallback;
import ai.solvovex.app.britetro.room.callback.DeviceSelectListener;
import ai.solvovex.app.britetro.room.callback.RoomDeviceFilterCallback;
import ai.solvovex.app.britetro.room.callback.RoomChangeCallback;
import ai.solvovex.app.britetro.room.callback.RoomSettingsBackClickListener;
import ai.solvovex.app.britetro.room.callback.RoomSettingsDeviceClickListener;
import ai.solvovex.app.britetro.room.callback.RoomSettingsDeviceObserver;
import ai.solvovex.app.britetro.room.callback.RoomSettingsEventObserver;
import ai.solvovex.app.britetro.room.callback.RoomSettingsObserver;
import ai.solvovex.app.britetro.room.callback.RoomSettingsObserver.RoomSettingsObserver2;
import ai.solvovex.app.britetro.room.callback.RoomSettingsListCallback;
import app.britetro.ui.dialog.DeleteDeviceDialog;
import app.britetro.ui.dialog.DeleteDeviceDialog2;

import com.dorrovo.argracesdk.device.entity.ArgDevice;
import com.dorrovo.argracesdk.scene.entity.GroupLinkSceneInfoNew;

import java.util.List;

/**
 * 房间设置
 */
public class Britetro_RoomSettingsActivity extends BoneImmersiveMvvmActivity<Britetro_RoomSettingsViewModal, ActivityRoomSettingsBinding> implements View.OnClickListener {
    /**
     * Floor 0 is the value initData treats as unfiltered: every device of the house is loaded
     * straight into devicesResult.
     */
    public static final int DEFAULT_FLOOR = 0;
    public String houseId;
    public String roomId;
    public String roomName;
    public int pendingAddCount;
    public int pendingRemoveCount;
    public DeleteDeviceDialog deleteDeviceDialog;
    public Britetro_RoomSettingsDevicesAdapter addedDevicesAdapter;
    public Britetro_RoomSettingsDevicesAdapter availableDevicesAdapter;
    /**
     * When false, initData disables the rename row and hides its arrow, so onClick never receives
     * it.
     */
    public boolean isSelfOwner;
    /**
     * Set by any RESULT_OK from the rename screen, even one with no data; onBackPressed then
     * finishes with RESULT_OK.
     */
    public boolean roomNameChanged;
    /**
     * Stays 0 when initData gets no bundle, which selects the unfiltered device load.
     */
    public int floor;

    /**
     * The keys written here ("roomID", "roomName", "floor", "isSelfOwner") are the keys initData
     * reads from its bundle. Changing one side alone leaves the matching field at its default.
     */
    public static Intent createIntent(@NonNull String roomId, @NonNull String roomName, int floor, boolean isSelfOwner) {
        Intent intent = new Intent(MainApplication.instance, Britetro_RoomSettingsActivity.class);
        intent.putExtra("roomID", roomId);
        intent.putExtra("roomName", roomName);
        intent.putExtra("floor", floor);
        intent.putExtra("isSelfOwner", isSelfOwner);
        return intent;
    }

    @Override
    public void initView() {
        setupToolbar(binding.tbToolbar, false, new RoomSettingsBackClickListener(this));

        // Both lists draw the same divider drawable, but each list gets its own
        // DividerItemDecoration instance.
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.divider_white_2_gray_line);
        DividerItemDecoration deviceListDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        deviceListDecoration.setDrawable(drawable);
        RecyclerView rvAddedDevices = binding.rvRoomSettingsAddedDevices;
        RecyclerView rvAvailableDevices = binding.rvRoomSettingsAvailableDevices;
        rvAddedDevices.setItemAnimator(new DefaultItemAnimator());
        rvAddedDevices.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvAddedDevices.addItemDecoration(deviceListDecoration);
        // Passing false selects the added-device row layout with a minus icon; taps on that icon
        // report the row position to DeviceSelectListener.
        addedDevicesAdapter = new Britetro_RoomSettingsDevicesAdapter(false);
        addedDevicesAdapter.itemClickListener = new DeviceSelectListener(this);
        rvAddedDevices.setAdapter(addedDevicesAdapter);

        DividerItemDecoration deviceScenesDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        deviceScenesDecoration.setDrawable(drawable);
        rvAvailableDevices.setItemAnimator(new DefaultItemAnimator());
        rvAvailableDevices.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvAvailableDevices.addItemDecoration(deviceScenesDecoration);
        // Passing true selects the available-device row layout with a plus icon and a room name;
        // taps go to RoomSettingsDeviceClickListener.
        availableDevicesAdapter = new Britetro_RoomSettingsDevicesAdapter(true);
        availableDevicesAdapter.itemClickListener = new RoomSettingsDeviceClickListener(this);
        rvAvailableDevices.setAdapter(availableDevicesAdapter);

        binding.clRoomNameRoot.setOnClickListener(this);

        // devicesResult is set to loading in initData, and removeResult is set to loading before a
        // confirmed delete or a low-power move, so these observers see the loading state before
        // any outcome.
        viewModel.devicesResult.observe(this, new RoomSettingsObserver(this));
        viewModel.addResult.observe(this, new RoomSettingsObserver2(this));
        viewModel.removeResult.observe(this, new RoomSettingsEventObserver(this));
        viewModel.roomInfo.observe(this, new RoomSettingsDeviceObserver(this));
    }

    /**
     * Listener handed to the view model's RoomGroupController when a device that is not low-power
     * is moved. Most events are ignored until onRoomStateChanged(true, ...) has created
     * roomSettingsController. Only onModifyDone and onError fall back to closing the loading
     * dialog when no popup exists yet.
     */
    public RoomGroupController.GroupListener deviceControlCallback = new RoomGroupController.GroupListener() {
        @Override
        public void onMeshGroupsLoaded(List<Britetro_MeshGroupModel> groupInfo) {
            if (roomSettingsController != null) {
                roomSettingsController.showDeviceList(groupInfo, true);
            }
        }

        @Override
        public void onMeshGroupsUpdated(List<Britetro_MeshGroupModel> groupInfo) {
            if (roomSettingsController != null) {
                roomSettingsController.showDeviceList(groupInfo, false);
            }
        }

        @Override
        public void onGroupSet(int groupAddress, boolean isOnGroup) {
            if (roomSettingsController != null) {
                roomSettingsController.updateDeviceSelection(groupAddress, isOnGroup);
            }
        }

        @Override
        public void onLightingChanged(boolean isLighting) {
            if (roomSettingsController != null) {
                roomSettingsController.showCompletedState(isLighting);
            }
        }

        @Override
        public void onGroupAdded(int meshAddress, boolean isOnGroup) {
            if (roomSettingsController != null) {
                roomSettingsController.updateSceneSelection(meshAddress, isOnGroup);
            }
        }

        @Override
        public void onGroupRemoved(int meshAddress, boolean removeSuccess) {
            if (roomSettingsController != null) {
                roomSettingsController.updateDeviceSelection(meshAddress, removeSuccess);
            }
        }

        @Override
        public void onSceneSet(int sceneId, boolean isLight) {
            if (roomSettingsController != null) {
                roomSettingsController.updateSceneSelection(sceneId, isLight);
            }
        }

        // This passes false as the second argument; onPowerChanged calls the same showRetryState
        // with true.
        @Override
        public void onSceneEnabled(boolean info) {
            if (roomSettingsController != null) {
                roomSettingsController.showRetryState(info, false);
            }
        }

        @Override
        public void onLinkScenesUpdated(List<GroupLinkSceneInfoNew> info) {
            if (roomSettingsController != null) {
                roomSettingsController.showSceneList(info, true);
            }
        }

        // Closes whichever progress UI is showing, then reports success through the view model.
        // The view model posts a success to removeResult and clears the HouseManager cache.
        @Override
        public void onModifyDone(ArgDevice device, String roomId) {
            if (roomSettingsController != null) {
                roomSettingsController.showFinishState();
            } else {
                dismissLoadingDialog();
            }
            viewModel.onSuccess();
        }

        @Override
        public void onLinkScenesLoaded(List<GroupLinkSceneInfoNew> info) {
            if (roomSettingsController != null) {
                roomSettingsController.showSceneList(info, false);
            }
        }

        // show == false means work is running, so a blocking loading dialog is shown. show == true
        // closes that dialog and shows the popup, passing isPrimary to showDefaultGroup. The popup
        // is built once and reused for every later event.
        @Override
        public void onRoomStateChanged(boolean show, boolean isPrimary) {
            if (show) {
                dismissLoadingDialog();

                if (roomSettingsController == null) {
                    roomSettingsController = new ModifyRoomPopup(Britetro_RoomSettingsActivity.this);
                    // Each handler reads addDeviceTask, which stays null until addDevice has run
                    // once. onNext refreshes the secondary room when isHighPower is true and the
                    // primary room when it is false. onRetry refreshes the primary room when
                    // isHighPower is true; otherwise it runs modifyRoom again with
                    // task.primaryRoomId.
                    roomSettingsController.listener = new ModifyRoomPopup.RoomModifyListener() {
                        @Override
                        public void onNext(boolean isHighPower) {
                            RoomGroupController task = viewModel.addDeviceTask;
                            if (task != null) {
                                if (isHighPower) {
                                    task.refreshSecondaryRoom();
                                } else {
                                    task.refreshPrimaryRoom();
                                }
                            }
                        }

                        @Override
                        public void onRetry(boolean isHighPower) {
                            RoomGroupController task = viewModel.addDeviceTask;
                            if (task != null) {
                                if (isHighPower) {
                                    task.refreshPrimaryRoom();
                                } else {
                                    task.modifyRoom(task.primaryRoomId);
                                }
                            }
                        }
                    };
                }
                roomSettingsController.showDefaultGroup(binding.getRoot(), isPrimary);
            } else {
                showLoadingDialog(true);
            }
        }

        // Same cleanup as onModifyDone, but no success is reported to the view model.
        @Override
        public void onError(Throwable error) {
            if (roomSettingsController != null) {
                roomSettingsController.showFinishState();
            } else {
                dismissLoadingDialog();
            }
        }

        @Override
        public void onLoadingChanged(boolean isLoading) {
            if (roomSettingsController != null) {
                roomSettingsController.showCompletedState(isLoading);
            }
        }

        @Override
        public void onPowerChanged(boolean isPowerOn) {
            if (roomSettingsController != null) {
                roomSettingsController.showRetryState(isPowerOn, true);
            }
        }
    };

    /**
     * Null until the first onRoomStateChanged(true, ...). The callbacks above test for null before
     * forwarding to it.
     */
    public ModifyRoomPopup roomSettingsController;

    /**
     * When there is no proxy login, a mesh connection starts before the dialog opens. On confirm,
     * the progress dialog opens, removeResult is set to loading, and the device and roomId go to
     * addDevice with a RoomChangeCallback. Cancelling does nothing. groupId is used only by the
     * progress dialog's listener.
     */
    public final void showDeleteDeviceDialog(ArgDevice device, String roomId, String groupId) {
        MeshController meshController = MeshController.InstanceHolder.instance;
        if (!meshController.isProxyLogin2()) {
            meshController.autoConnect2();
        }
        deleteDeviceDialog = new DeleteDeviceDialog(this, device.getModelTypeId(), 1);
        deleteDeviceDialog.callback = new DeleteDeviceDialog.DeleteDeviceCallback() {
            @Override
            public void onDelete() {
                showRemoveProgressDialog(device, roomId, groupId);
                viewModel.removeResult.postValue(Result2.loading());
                viewModel.addDevice(device, roomId, new RoomChangeCallback(viewModel, true, device, roomId));
            }

            @Override
            public void onCancel() {

            }
        };
        deleteDeviceDialog.show();
    }

    public DeleteDeviceDialog2 removeProgressDialog;

    /**
     * The dialog is kept in removeProgressDialog. Its DeviceActionCallback receives the device,
     * the room id and the group id.
     */
    private void showRemoveProgressDialog(ArgDevice device, String roomId, String groupId) {
        removeProgressDialog = new DeleteDeviceDialog2(this, device.getModelTypeId(), 1);
        removeProgressDialog.listener = new DeviceActionCallback(this, device, roomId, groupId);
        removeProgressDialog.show();
    }

    /**
     * Does nothing when the repository has no device for deviceId. Low-power devices follow the
     * same path as a confirmed delete: removeResult is set to loading and a RoomChangeCallback is
     * used. Other devices report to deviceControlCallback, which drives the popup.
     */
    public final void addDeviceToRoom(String deviceId, String toRoomId) {
        DeviceRepository2 deviceManager = DeviceRepository2.getInstance();
        ArgDevice device = deviceManager.getDevice2(deviceId);
        if (device == null) {
            return;
        }
        if (device.isLowPowerDevice()) {
            viewModel.removeResult.postValue(Result2.loading());
            viewModel.addDevice(device, toRoomId, new RoomChangeCallback(viewModel, true, device, toRoomId));
        } else {
            viewModel.addDevice(device, toRoomId, deviceControlCallback);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_room_settings;
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        setStatusBarColor(true, getColorCompat(android.R.color.white));

        // Without a bundle, houseId, roomId and roomName stay null and floor stays 0. The loads
        // below still run with that houseId.
        if (bundle != null) {
            SharedPreferences configPreference = getSharedPreferences("HOME_CONFIG", Activity.MODE_PRIVATE);
            configPreference.edit().apply();
            // The house id comes from the HOME_CONFIG preferences, not from the extras; it is an
            // empty string when none is stored.
            houseId = configPreference.getString("CURRENT_HOUSE_ID", "");
            roomId = bundle.getString("roomID", "");
            roomName = bundle.getString("roomName", "");
            isSelfOwner = bundle.getBoolean("isSelfOwner");
            binding.tvRoomName.setText(roomName);
            if (!isSelfOwner) {
                binding.clRoomNameRoot.setEnabled(false);
                binding.ivRoomNameRightArrow.setVisibility(View.GONE);
            }
            floor = bundle.getInt("floor");
        }
        // Loading is posted before either request starts.
        viewModel.devicesResult.postValue(Result2.loading());
        if (floor == 0) {
            // With floor 0, LiveDataResultCallback delivers the load result straight into
            // devicesResult.
            viewModel.familyManager.loadDeviceModels(houseId, new LiveDataResultCallback<>(viewModel.devicesResult));
        } else {
            // Non-zero floors are resolved to a floor id, and their results go through
            // RoomDeviceFilterCallback instead of straight into devicesResult.
            String floorId = viewModel.familyManager.getNetKeyForFloor(floor);
            viewModel.familyManager.loadDeviceModels(houseId, new RoomDeviceFilterCallback(viewModel, floorId));
        }
        // Rooms are loaded on every path, whatever the floor.
        viewModel.familyManager.loadRoomModels(houseId, new RoomSettingsListCallback(viewModel));
    }

    /**
     * Only the rename row registers this activity as its click listener. Request code 1000 is the
     * code onActivityResult checks for.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.cl_room_name_root) {
            Intent intent = new Intent(MainApplication.instance, Britetro_CommonRenameActivity.class);
            intent.putExtra("dataItemType", 3);
            intent.putExtra("roomID", roomId);
            intent.putExtra("roomName", roomName);
            startActivityForResult(intent, 1000);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Any RESULT_OK counts as a rename, even when no data or an empty name comes back. Only a
        // non-empty name replaces roomName and the text shown.
        if (requestCode == 1000) {
            roomNameChanged = true;
            if (data == null) {
                return;
            }
            String roomName = data.getStringExtra("roomName");
            if (!TextUtils.isEmpty(roomName)) {
                this.roomName = roomName;
                binding.tvRoomName.setText(roomName);
            }
        }
    }

    /**
     * After a rename, the screen finishes with RESULT_OK. Otherwise the default back handling runs
     * and this method sets no result.
     */
    @Override
    public void onBackPressed() {
        if (roomNameChanged) {
            if (roomNameChanged) {
                setResult(Activity.RESULT_OK);
            }
            finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Only the available-devices count matters here. With 0 items, the available section is hidden
     * and the no-device text is shown; with any items, the reverse. The added-devices list has no
     * empty state in this method.
     */
    public static void updateEmptyState(@NonNull Britetro_RoomSettingsActivity activity) {
        if (activity.availableDevicesAdapter.getItemCount() == 0) {
            activity.binding.llAvailableDevicesRoot.setVisibility(View.GONE);
            activity.binding.tvRoomSettingsNoDevice.setVisibility(View.VISIBLE);
        } else {
            activity.binding.llAvailableDevicesRoot.setVisibility(View.VISIBLE);
            activity.binding.tvRoomSettingsNoDevice.setVisibility(View.GONE);
        }
    }
}
