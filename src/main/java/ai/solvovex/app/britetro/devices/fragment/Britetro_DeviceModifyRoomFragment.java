/*
 * Lets the user choose a new room for a device and drives the room change that follows. initData
 * restores its arguments and takes the activity-scoped view model. It starts loading rooms into
 * simpleRoomsLiveData, either from the gateway-linked room endpoint or from the house's floor
 * rooms. initView builds the room list and registers observers for errors, the device, room names,
 * the room list, change results and device-room pairs, then loads room models. showDeleteDialog
 * asks for confirmation before calling changeRoom, and selectionListener relays each step of the
 * change to a popup or a loading dialog.
 */
package ai.solvovex.app.britetro.devices.fragment;

import ai.solvovex.app.britetro.databinding.FragmentDeviceModifyRoomBinding;
import ai.solvovex.app.britetro.devices.Britetro_DeviceModifyViewModel;
import ai.solvovex.app.britetro.events.DeviceUpdateEvent;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_MeshGroupModel;
import ai.solvovex.app.britetro.room.Britetro_MultiFloorAdapter;
import ai.solvovex.app.akeetabone.mvvm.BoneMvvmFragment;
import ai.solvovex.app.akeetabone.mvvm.BoneSubViewModel;
import ai.star.oem.R;

import android.os.Bundle;
import android.util.Pair;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.mvvm.result.Result2;
import app.device.api.DeviceRepository;
import app.device.api.DeviceRepository2;
import app.device.api.HouseManager;
import app.device.api.ListCallbackObserver2;
import app.britetro.listeners.LinkedRoomsCallback;
import app.britetro.listeners.RoomListCallback;
import app.britetro.listeners.RoomListCallback2;
import app.device.handler.modify.DeleteDeviceDialogListener;
import app.device.handler.modify.DeviceObserver;
import app.device.handler.modify.ModifyRoomObserver;
import app.device.handler.modify.RoomChangeObserver;
import app.device.handler.modify.RoomFragmentObserver;
import app.device.handler.modify.RoomItemClickListener;
import app.device.handler.modify.RoomListObserver;
import app.britetro.ui.dialog.DeleteDeviceDialog;
import app.britetro.ui.dialog.DeleteDeviceDialog2;
import app.mesh.group.MeshController;
import app.device.mesh.setup.RoomGroupController;
import app.britetro.configuration.listeners.ModifyRoomPopup;

import com.dorrovo.argracesdk.device.entity.ArgDevice;
import com.dorrovo.argracesdk.network.ArgHTTPClient;
import com.dorrovo.argracesdk.scene.entity.GroupLinkSceneInfoNew;

import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class Britetro_DeviceModifyRoomFragment extends BoneMvvmFragment<BoneSubViewModel, FragmentDeviceModifyRoomBinding> {
    public static final int DEFAULT_FLAG = 0;

    public String roomId;
    public String placeHolderId;
    public ArgDevice device;
    public boolean authorizedLoginDevice;
    public boolean gatewayLinkRoomMode;
    public String deviceName;

    public Britetro_DeviceModifyViewModel viewModel;
    public int roomIndex;
    /**
     * Restored with getInt's default of 0 when the saved state lacks the key.
     */
    public int meshPrimaryAddress;
    public Britetro_MultiFloorAdapter roomAdapter;
    public DeleteDeviceDialog deleteDialog;
    public DeleteDeviceDialog2 loadingDialog;
    public ModifyRoomPopup roomPopup;


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            roomId = savedInstanceState.getString("roomId");
            deviceName = savedInstanceState.getString("deviceName");
            placeHolderId = savedInstanceState.getString("placeHolderId");
            meshPrimaryAddress = savedInstanceState.getInt("meshPrimaryAddress");
            // Chooses which room source initData loads from, and initView copies it into the
            // adapter.
            gatewayLinkRoomMode = savedInstanceState.getBoolean("isGatewayLinkRoomMode", false);
            // read but not used here
            savedInstanceState.getBoolean("isRemoteControlKetSet", false);
            authorizedLoginDevice = savedInstanceState.getBoolean("isAuthorizedLoginDevice", false);
            // read but not used here
            savedInstanceState.getInt("netId", 0);
        }

        viewModel = new ViewModelProvider(getActivity()).get(Britetro_DeviceModifyViewModel.class);
        // Both branches post loading to simpleRoomsLiveData before the request starts, so its
        // observer can show progress until a result arrives.
        if (gatewayLinkRoomMode) {
            // loads the rooms linked to the gateway of this device
            viewModel.simpleRoomsLiveData.postValue(Result2.loading());
            DeviceRepository deviceRepository = viewModel.deviceManager.requester;
            String houseId = viewModel.sessionInfo.currentHouseId;
            LinkedRoomsCallback callback = new LinkedRoomsCallback(viewModel);
            HashMap<String, String> map = new HashMap<>();
            map.put("houseId", houseId);
            // The request sends the current house id together with placeHolderId, which goes under
            // the "deviceName" key.
            map.put("deviceName", placeHolderId);
            // subscribeOn(Schedulers.computation()) runs the request off the main thread. The
            // results reach ListCallbackObserver2, which is built from the device repository and
            // the LinkedRoomsCallback.
            ArgHTTPClient.userServiceClient().sServerInstance
                    .fetchGatewayLinkedRoomList("/api/space/room/room-gw-list", map).subscribeOn(Schedulers.computation()).subscribe(new ListCallbackObserver2(deviceRepository, callback));
        } else {
            viewModel.simpleRoomsLiveData.postValue(Result2.loading());
            HouseManager roomRepository = viewModel.sessionInfo;
            // Loads the current house's floor rooms, and the callback is tagged with this screen's
            // request name.
            roomRepository.loadFloorRooms(roomRepository.currentHouseId, true, new RoomListCallback2(viewModel, "MODIFY_DEVICE_CHOOSE_ROOM"));
        }
    }

    @Override
    public void initView() {
        viewModel.errorCodeLiveData.observe(this, new ModifyRoomObserver(this));

        // The adapter starts with no data. Its gateway flag is copied before it is attached, so
        // the first bind already sees the mode.
        roomAdapter = new Britetro_MultiFloorAdapter(null);
        roomAdapter.gatewayLinkRoomMode = gatewayLinkRoomMode;
        binding.roomList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // With no item animator, rows are redrawn without change animations when the room data is
        // replaced.
        binding.roomList.setItemAnimator(null);
        binding.roomList.setAdapter(roomAdapter);
        roomAdapter.setOnItemChildClickListener(new RoomItemClickListener(this));

        viewModel.deviceLiveData.observe(this, new DeviceObserver(this));
        // The device is looked up synchronously by placeHolderId when the view is built, and the
        // later delete and change flows use this object.
        device = DeviceRepository2.getInstance().getDevice2(placeHolderId);

        // Posting loading first lets the observers show progress until RoomListCallback delivers
        // the room models.
        viewModel.roomListLiveData.postValue(Result2.loading());
        HouseManager roomRepository = viewModel.sessionInfo;
        roomRepository.loadRoomModels(roomRepository.currentHouseId, new RoomListCallback(viewModel, false));

        viewModel.roomNamesLiveData.observe(this, new RoomListObserver(this));

        viewModel.simpleRoomsLiveData.observe(this, new RoomFragmentObserver(this));

        viewModel.roomChangeResultLiveData.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // The observer casts each value to Pair<Boolean, String>. first marks success, and
                // second becomes the room id in the update event.
                Pair<Boolean, String> pair = (Pair<Boolean, String>) o;
                // While the delete progress dialog is open, the result goes to that dialog.
                // Otherwise a successful result is published as a device update.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.showResult(pair.first);
                } else if (Boolean.TRUE.equals(pair.first)) {
                    viewModel.deviceUpdateLiveData.postValue(Result2.success(DeviceUpdateEvent.updateRoom(pair.second, "")));
                }
            }
        });

        viewModel.deviceRoomPairLiveData.observe(this, new RoomChangeObserver(this));

        // In gateway mode the action is enabled at once, without waiting for the user to pick a
        // room.
        if (gatewayLinkRoomMode) {
            viewModel.enabledLiveData.postValue(true);
        }
    }

    /**
     * Confirms a room change for the device, reusing the delete dialog types. Nothing changes
     * until the user confirms in the dialog.
     */
    public final void showDeleteDialog(ArgDevice device, String modifiedRoomId, String fragName) {
        MeshController meshController = MeshController.InstanceHolder.instance;

        // When isProxyLogin2 is false, autoConnect2 is started, and the dialog is shown without
        // waiting for it.
        if (!meshController.isProxyLogin2()) {
            meshController.autoConnect2();
        }

        // A progress dialog still showing from an earlier attempt is closed before the new
        // confirmation appears.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

        deleteDialog = new DeleteDeviceDialog(requireContext(), device.getModelTypeId(), 1);
        deleteDialog.callback = new DeleteDeviceDialog.DeleteDeviceCallback() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onDelete() {
                // The progress dialog is assigned and shown before changeRoom runs. The
                // roomChangeResultLiveData observer checks loadingDialog.isShowing() to send the
                // result there instead of posting a device update.
                loadingDialog = new DeleteDeviceDialog2(requireContext(), device.getModelTypeId(), 1);
                loadingDialog.listener = new DeleteDeviceDialogListener(Britetro_DeviceModifyRoomFragment.this, device, modifiedRoomId, fragName);
                loadingDialog.show();
                viewModel.changeRoom(device, modifiedRoomId, false);
            }
        };
        deleteDialog.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_modify_room;
    }

    // forwards the progress of the room change to the popup
    public RoomGroupController.GroupListener selectionListener = new RoomGroupController.GroupListener() {
        @Override
        public void onLightingChanged(boolean b) {
            if (roomPopup != null) {
                roomPopup.showCompletedState(b);
            }
        }

        @Override
        public void onRoomStateChanged(boolean b, boolean isDefaultGroup) {
            // true closes the loading dialog and shows the popup over the root view, creating it
            // only on the first call and reusing it afterwards. false shows the loading dialog.
            if (b) {
                dismissLoadingDialog();

                if (roomPopup == null) {
                    roomPopup = new ModifyRoomPopup(getActivity());
                    roomPopup.listener = new ModifyRoomPopup.RoomModifyListener() {
                        @Override
                        public void onNext(boolean next) {
                            // Popup actions are ignored while the view model has no
                            // roomChangeManager.
                            if (viewModel.roomChangeManager != null) {
                                // Moving on refreshes the secondary room, and going back refreshes
                                // the primary room.
                                if (next) {
                                    viewModel.roomChangeManager.refreshSecondaryRoom();
                                } else {
                                    viewModel.roomChangeManager.refreshPrimaryRoom();
                                }
                            }
                        }

                        @Override
                        public void onRetry(boolean isDefaultGroup) {
                            if (viewModel.roomChangeManager != null) {
                                // For the default group a retry only refreshes the primary room.
                                // Otherwise it runs modifyRoom again with primaryRoomId.
                                if (isDefaultGroup) {
                                    viewModel.roomChangeManager.refreshPrimaryRoom();
                                } else {
                                    viewModel.roomChangeManager.modifyRoom(viewModel.roomChangeManager.primaryRoomId);
                                }
                            }
                        }
                    };
                }

                roomPopup.showDefaultGroup(binding.getRoot(), isDefaultGroup);
            } else {
                showLoadingDialog();
            }
        }

        @Override
        public void onLoadingChanged(boolean b) {
            if (roomPopup != null) {
                roomPopup.showCompletedState(b);
            }
        }

        @Override
        public void onGroupRemoved(int i, boolean b) {
            if (roomPopup != null) {
                roomPopup.updateDeviceSelection(i, b);
            }
        }

        @Override
        public void onGroupSet(int i, boolean b) {
            if (roomPopup != null) {
                roomPopup.updateDeviceSelection(i, b);
            }
        }

        @Override
        public void onGroupAdded(int i, boolean b) {
            if (roomPopup != null) {
                roomPopup.updateSceneSelection(i, b);
            }
        }

        @Override
        public void onSceneEnabled(boolean b) {
            if (roomPopup != null) {
                roomPopup.showRetryState(b, false);
            }
        }

        @Override
        public void onSceneSet(int i, boolean b) {
            if (roomPopup != null) {
                roomPopup.updateSceneSelection(i, b);
            }
        }

        @Override
        public void onMeshGroupsLoaded(List<Britetro_MeshGroupModel> list) {
            if (roomPopup != null) {
                roomPopup.showDeviceList(list, true);
            }
        }

        @Override
        public void onMeshGroupsUpdated(List<Britetro_MeshGroupModel> list) {
            if (roomPopup != null) {
                roomPopup.showDeviceList(list, false);
            }
        }

        @Override
        public void onLinkScenesLoaded(List<GroupLinkSceneInfoNew> list) {
            if (roomPopup != null) {
                roomPopup.showSceneList(list, false);
            }
        }

        @Override
        public void onLinkScenesUpdated(List<GroupLinkSceneInfoNew> list) {
            if (roomPopup != null) {
                roomPopup.showSceneList(list, true);
            }
        }

        @Override
        public void onModifyDone(ArgDevice device, String roomId) {
            if (roomPopup != null) {
                roomPopup.showFinishState();
            } else {
                dismissLoadingDialog();
            }

            viewModel.postRoomUpdate(roomId);
        }

        @Override
        public void onError(Throwable error) {
            if (roomPopup != null) {
                roomPopup.showFinishState();
            } else {
                dismissLoadingDialog();
            }
        }

        @Override
        public void onPowerChanged(boolean b) {
            // The same retry display as onSceneEnabled, but its second argument is true here and
            // false there.
            if (roomPopup != null) {
                roomPopup.showRetryState(b, true);
            }
        }
    };
}
