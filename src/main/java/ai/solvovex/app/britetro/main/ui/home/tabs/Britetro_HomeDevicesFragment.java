/*
 * Shows one room's devices, mesh groups and scenes in a three-column grid, and turns taps on them
 * into device commands, navigation or React Native panels. initData creates the device view model
 * and the ReactNativeManager. initView then wires both into the adapter's tap, position and button
 * listeners and subscribes to both view models' LiveData through small observer classes. Device
 * changes arriving over EventBus (removals, mesh switch reports, scene and group count changes,
 * batch-selection signals) update the shared models and the adapter. onAttach registers the
 * EventBus subscription and a Bluetooth receiver; onDestroy and onDetach undo them separately.
 */
package ai.solvovex.app.britetro.main.ui.home.tabs;

import app.multitype.ItemTyped;
import app.text.TextHelper;
import app.home.helper.ByteUtils;
import lib.json.core.util.JsonUtils;

import ai.solvovex.android.mesh.ApplicationKey;
import ai.solvovex.android.mesh.BleMeshController;
import ai.solvovex.android.mesh.transport.VendorMeshMessage;
import ai.solvovex.android.mesh.utils.MeshAddress;
import ai.solvovex.android.mesh.vendor.VendorOnOffSetMessage;
import ai.solvovex.android.mesh.vendor.VendorSetMeshMessage;
import ai.solvovex.app.britetro.MainApplication;
import ai.solvovex.app.britetro.constant.SwitchKey;
import ai.solvovex.app.britetro.data.DeviceSwitchStatusManager;
import ai.solvovex.app.britetro.databinding.FragmentHomeDevicesBinding;
import ai.solvovex.app.britetro.events.DeviceRemovedEvent;
import ai.solvovex.app.britetro.events.MeshDeviceSwitchChangeEvent;
import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeDeviceViewModel;
import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeV1Fragment;
import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeViewModel;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeDeviceModel;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeRoomModel;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeSceneModel;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_MeshGroupModel;
import ai.solvovex.app.britetro.react.ReactNativeManager;
import ai.solvovex.app.britetro.receiver.BluetoothMonitorReceiver;
import ai.solvovex.app.britetro.utils.ToastUtil;
import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.solvovex.app.britetro.widget.SceneResultPopupWindow;
import ai.solvovex.app.britetro.widget.recycleview.AKDefaultItemAnimator;
import ai.solvovex.app.akeetabone.base.QuickAdapter;
import ai.solvovex.app.akeetabone.mvvm.BoneMvvmFragment;
import ai.star.oem.R;

import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.home.helper.RateLimiter;
import ui.popup.EmptyMeshGroupDialog;
import app.device.api.ApiCallbacks;
import app.device.api.HouseManager;
import app.device.api.DeviceRepository2;
import app.britetro.home.callbacks.HomeErrorConsumer;
import app.britetro.home.callbacks.NoOpCallback;
import app.britetro.home.callbacks.HomeGroupLoadConsumer;
import app.britetro.home.callbacks.HomeGroupMapper;
import ai.solvovex.app.britetro.main.ui.home.DeviceListSource;
import app.britetro.home.room.group.RoomGroupDetailDialog;
import app.home.listeners.BatchRemoveCallback;
import app.home.listeners.DeviceChangeObserver;
import app.home.listeners.DeviceListObserver;
import app.home.listeners.ScrollLockListener;
import app.home.listeners.DeviceRefreshObserver;
import app.home.listeners.DeviceListRefreshObserver;
import app.home.listeners.HomeCallbackObserver;
import app.home.listeners.DevicesListObserver;
import app.home.listeners.DevicesRefreshObserver;
import app.home.listeners.DeviceBatchObserver;
import app.home.listeners.RemoveDevicesDialogListener;
import app.home.listeners.DevicesSceneObserver;
import app.home.listeners.GroupMenuClickListener;
import app.home.listeners.GroupListRefreshObserver;
import app.home.listeners.DevicesRefreshCallback;
import app.home.listeners.RemoveDeviceDialogListener;
import app.scene.listeners.rx.SceneResultLoader;
import app.mesh.group.MeshController;
import app.udp.UdpManager;
import app.mvvm.result.Result2;
import app.event.SingleShotKey;
import app.event.MeshGroupRef;
import app.event.SceneOrGroupCountChangeEvent;
import app.react.download.ReactDownloadCallback;
import app.britetro.callbacks.AppUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrovo.argracesdk.device.entity.PadType;
import com.dorrovo.argracesdk.device.entity.report.DeviceProperty;
import com.dorrovo.argracesdk.family.entity.ArgRoomInfo;
import com.dorrovo.argracesdk.network.NetworkUtil;
import com.dorrovo.argracesdk.scene.entity.ArgMeshSceneInfo;
import com.dorrovo.argracesdk.scene.entity.ArgSceneInfo;
import com.dorlavex.yaokansdk.manager.Yaokan;

import io.reactivex.internal.operators.observable.ObservableCreate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.disposables.Disposable;

/**
 * Expects a Britetro_HomeV1Fragment as parent, since onItemClick casts getParentFragment to that
 * type. viewModel comes from BoneMvvmFragment, while deviceViewModel is created in initData for
 * this fragment alone.
 */
public class Britetro_HomeDevicesFragment extends BoneMvvmFragment<Britetro_HomeViewModel, FragmentHomeDevicesBinding> implements BluetoothMonitorReceiver.BluetoothStateListener {
    public Britetro_HomeDeviceViewModel deviceViewModel;
    /**
     * Devices last handed to refreshDevices for removal. In room 99, onEvent(DeviceRemovedEvent)
     * sets it back to null once any of them is reported removed.
     */
    public List<Britetro_HomeDeviceModel> deviceModels;

    public Britetro_HomeDevicesAdapter adapter;
    /**
     * Set in onAttach and cleared in onDetach just before unregistering, so unregisterReceiver
     * only runs after a registration and never twice.
     */
    public boolean receiverRegistered = false;
    /**
     * Replaced by a new dialog on every MeshGroupRef event with id 5.
     */
    public RoomGroupDetailDialog groupEditDialog;
    /**
     * Created in initData and used by initView's listeners to open device, group, room and scene
     * panels.
     */
    public ReactNativeManager reactNativeManager;
    public SceneResultPopupWindow sceneResultPopup;
    public RecyclerView recyclerView;
    /**
     * Built with this fragment as its listener, so its callbacks arrive in onStateChange and
     * onDeviceStateChange.
     */
    public BluetoothMonitorReceiver bluetoothReceiver = new BluetoothMonitorReceiver(this);
    public Handler handler = new Handler();
    /**
     * Adapter position of the last tap on a non-mesh switch device; stays -1 until one happens.
     */
    public int lastClickedPosition = -1;
    /**
     * Room whose items are listed, read from the ROOM_ID argument; the value "99" enables the
     * net-id rebuild in initView and the removal tracking in onEvent(DeviceRemovedEvent).
     */
    public String roomId;
    /**
     * Gate for device and group taps in onItemClick; a tap it refuses is dropped without feedback.
     */
    public final RateLimiter clickThrottle = new RateLimiter(500);
    /**
     * Requested switch maps of Zigbee nodes keyed by device id; it is cleared before each put, so
     * it holds one device's map at most.
     */
    public Map<String, Map<String, String>> zigbeeSwitchStates = new HashMap();

    /**
     * Ids of the ten most recent mesh switch reports, newest first, shared by every instance of
     * the fragment; onEvent(MeshDeviceSwitchChangeEvent) uses it to tell a first report from a
     * repeat.
     */
    public static final LinkedList<Integer> pendingMessageIds = new LinkedList<>();

    /**
     * The devices adapter's scene callback: scene taps run through this fragment's view models.
     */
    public static final class SceneClickCallback implements Britetro_HomeDevicesAdapter.SelectionListener {
        public final Britetro_HomeDevicesFragment fragment;

        public SceneClickCallback(Britetro_HomeDevicesFragment fragment) {
            this.fragment = fragment;
        }
    }

    /**
     * Flips a group locally before or alongside the mesh traffic: resets the view model's manual
     * timers, stamps the group's manual refresh time, stores the new state and passes it to
     * switchMeshGroup. It then rebinds only this row with the "update_group_online_status"
     * payload, so the adapter gets a partial update rather than a full rebind.
     */
    public final void applyGroupSwitch(Britetro_MeshGroupModel groupModel, boolean newState, int position) {
        viewModel.resetGroupManualTimes();
        groupModel.setLastManualRefreshTime();
        groupModel.setOnOff(newState);
        viewModel.switchMeshGroup(groupModel, newState, -1L, true, false);
        adapter.notifyItemChanged(position, "update_group_online_status");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_devices;
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        // Without arguments roomId stays null; with arguments, a missing ROOM_ID gives an empty
        // string.
        if (bundle != null) {
            this.roomId = bundle.getString("ROOM_ID", "");
            bundle.getString("ROOM_NAME", "");
        }
        // Scoped to this fragment as owner, so each room tab gets its own device view model.
        deviceViewModel = new ViewModelProvider(this).get(Britetro_HomeDeviceViewModel.class);
        Application application = getActivity().getApplication();
        this.reactNativeManager = new ReactNativeManager(this, application);
        // The repository wraps the same ReactNativeManager that initView's listeners use, so
        // initData has to run before initView.
        deviceViewModel.deviceRepository =
                new SceneResultLoader(this.reactNativeManager);
    }

    @Override
    public void initView() {
        // Setup RecyclerView
        recyclerView = getView().findViewById(R.id.rv_home_devices);
        // Change animations are turned off on the next line so that notifyItemChanged rebinds rows
        // in place without a change animation.
        recyclerView.setItemAnimator(new AKDefaultItemAnimator());
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        // Three columns; the decoration below gives each cell 8 dp of right and bottom spacing.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.right = dpToPx(8.0F); // Spacing between items in pixels
                outRect.bottom = dpToPx(8.0F); // Spacing between items in pixels
            }
        });

        // Setup Adapter
        adapter = new Britetro_HomeDevicesAdapter(roomId);

        // Set item click listeners
        adapter.itemListener = new QuickAdapter.ItemListener() {
            @Override
            public void onItemLongClick(View view, int position) {
            }

            @Override
            public void onItemClick(View view, int position) {

                // While adapter.interactive is set, taps do nothing here; MeshGroupRef event 4
                // clears the flag.
                if (adapter.interactive) return;

                Britetro_HomeV1Fragment parentFragment = (Britetro_HomeV1Fragment) Britetro_HomeDevicesFragment.this.getParentFragment();
                if (parentFragment != null) {
                    // Until the parent's needRefresh flag is set, any tap only opens the
                    // family-info dialog.
                    if (!parentFragment.needRefresh) {
                        parentFragment.showImproveFamilyInfoDialog();
                        return;
                    }

                    int viewType = adapter.getItemViewType(position);
                    // Rows of type 101, which hold scenes, and type 102 ignore taps. Only types 3,
                    // 4 and 5 are handled, and only once the throttle accepts the tap.
                    if (viewType == 101 || viewType == 102) {
                        return;
                    }
                    if (viewType == 3 || viewType == 4 || viewType == 5) {
                        if (!clickThrottle.tryAcquire()) {
                            return;
                        }
                        ItemTyped item = (ItemTyped) adapter.getItem(position);
                        if (Britetro_HomeDeviceModel.isInstance(item)) {
                            Britetro_HomeDeviceModel deviceModel = (Britetro_HomeDeviceModel) item;
                            // Gateways other than environmental detectors open a detail page. Mesh
                            // gateways open the generic device page with isGateWay set to 1; the
                            // others open the gateway page keyed by productKey.
                            if (deviceModel.isGateway() && !deviceModel.isEnvironmentalDetector()) {
                                if (deviceModel.isMeshDevice()) {
                                    ARouter.getInstance().build("/device/detail")
                                            .withString("deviceId", deviceModel.getDeviceID())
                                            .withInt("isGateWay", 1).navigation();
                                } else {
                                    ARouter.getInstance().build("/devices/gateway")
                                            .withString("deviceId", deviceModel.getDeviceID())
                                            .withString("productKey", deviceModel.getProductKey()).navigation();
                                }
                            } else if (deviceModel.isYaokan()) {
                                // The local state flips whatever the cloud does. When the Yaokan
                                // cloud connection is down, the tap only starts initYaokan, yet
                                // the new state is still stored, reported through reportProps and
                                // redrawn.
                                boolean isOn = deviceModel.isPropertySwitchOn();
                                if (Yaokan.instance().isConnectedToYkCloud()) {
                                    if (isOn) {
                                        Yaokan.instance().lightOff(deviceModel.getDeviceID());
                                    } else {
                                        Yaokan.instance().lightOn(deviceModel.getDeviceID());
                                    }
                                } else {
                                    MainApplication.instance.initYaokan();
                                }
                                deviceModel.setPropertySwitchOn(!isOn);
                                DeviceProperty property2 = DeviceProperty.createProperty("Switch", !isOn);
                                MeshController.InstanceHolder.instance.reportProps(deviceModel.getDeviceID(), property2.getPropertyJson(), null);
                                adapter.notifyItemChanged(position);
                            } else {
                                // Handle different device types
                                if (deviceModel.getParentDeviceRecordId() > 0) {
                                    // Sub-devices are switched through their parent: the message
                                    // goes to the parent's mesh address and names the child's
                                    // address in its parameters. If no parent record is found,
                                    // control falls through to the mesh and cloud paths below.
                                    Britetro_HomeDeviceModel parentDevice = viewModel.findDeviceByHolderId(deviceModel.getParentDeviceRecordId());
                                    if (parentDevice != null) {
                                        boolean isParentOfflineMeshDevice = !parentDevice.isConnectedMesh();
                                        // Inverts the current state: a device that is on gives 0,
                                        // one that is off gives 1.
                                        int newState = deviceModel.isPropertySwitchOn() ? 0 : 1;
                                        int address = deviceModel.getMeshPrimaryAddress();
                                        String payload = DeviceProperty.createProperty("Switch", newState != 0).getPropertyJson();
                                        // Any pending switch status for this device is cancelled
                                        // first; the new state is then applied locally with
                                        // channel 255, before any reply arrives.
                                        DeviceSwitchStatusManager.getInstance().cancelPending(deviceModel.getDeviceID());
                                        viewModel.updateDeviceSwitchState(deviceModel, 255, newState != 0, -1L, true);
                                        int parentNetId = parentDevice.getNetId();
                                        int parentAddress = parentDevice.getMeshPrimaryAddress();
                                        ApplicationKey appKey = BleMeshController.getInstance().getApplicationKey();
                                        // Parameters: target address (low byte first), 1, new on/off state
                                        byte[] params = new byte[4];
                                        // For a child at address 0x1A2B being switched on, params
                                        // become {0x2B, 0x1A, 0x01, 0x01}, which is turned into a
                                        // hex string for the parent's message.
                                        params[1] = (byte) (address >> 8 & 0xff);
                                        params[0] = (byte) (address & 0xff);
                                        params[2] = 1;
                                        params[3] = (byte) newState;
                                        VendorSetMeshMessage setMessage = new VendorSetMeshMessage(appKey, parentAddress, 4173, ByteUtils.bytesToHex(params));
                                        MeshController meshController = MeshController.InstanceHolder.instance;
                                        // The message is handed over with a NoOpCallback. The
                                        // reportProps call below is skipped only when the parent
                                        // has no mesh connection and the child's gateway is also
                                        // offline.
                                        meshController.setCallback(parentNetId, parentAddress, setMessage, payload, new NoOpCallback(viewModel));
                                        if (isParentOfflineMeshDevice && !UdpManager.SingletonHolder.instance.isGatewayOnline(deviceModel.getNetId())) {
                                            return;
                                        }
                                        String houseId = HouseManager.getInstance().currentHouseId;
                                        meshController.reportProps(deviceModel.getDeviceID(), payload, null);
                                        return;
                                    }
                                }
                                // Plain mesh devices that can switch are controlled directly.
                                // Nothing is sent or changed locally when BleMeshController has no
                                // application key.
                                if (deviceModel.isMeshDevice() && deviceModel.canSwitch()) {
                                    // Mesh device logic
                                    String netId = String.valueOf(deviceModel.getNetId());
                                    int address = deviceModel.getMeshPrimaryAddress();
                                    int newState = deviceModel.isPropertySwitchOn() ? 0 : 1;
                                    boolean isOfflineMeshDevice = !deviceModel.isConnectedMesh();

                                    // Only the exact string "2" selects the no-retry branch; a
                                    // null model type id falls to the retry branch, since
                                    // TextUtils.equals handles null.
                                    boolean isLight = TextUtils.equals("2",deviceModel.getModelTypeId());

                                    ApplicationKey appKey = BleMeshController.getInstance().getApplicationKey();
                                    if (appKey != null) {
                                        VendorMeshMessage vendorMeshMessage = new VendorOnOffSetMessage(appKey, address, newState, 255);
                                        if (deviceModel.getSwitchProperty() != null) {
                                            // Every key that SwitchKey accepts as a switch
                                            // property is set to the new state, so the JSON
                                            // payload sent with the message carries the new value
                                            // for each switch key.
                                            for (String key : deviceModel.getSwitchProperty().keySet()) {
                                                if (SwitchKey.isSwitchProperty(key)) {
                                                    deviceModel.getSwitchProperty().put(key, String.valueOf(newState));
                                                }
                                            }
                                        }
                                        String payload = JsonUtils.toJson(deviceModel.getSwitchProperty());

                                        // Different retry strategies for different device types
                                        if (isLight) {
                                            // Model type 2: no retry, longer delay
                                            vendorMeshMessage.setVendorRetryCount(0);  // No internal retry
                                            vendorMeshMessage.setVendorRespMax(1);     // Expect 1 response
                                            vendorMeshMessage.setVendorRetryDelay(1000L);
                                            MeshController.InstanceHolder.instance.sendMessage(netId, address, vendorMeshMessage, payload, null);
                                        } else {
                                            // Other devices: standard retry
                                            vendorMeshMessage.setVendorRetryCount(2);  // Retry twice
                                            vendorMeshMessage.setVendorRespMax(1);     // Expect 1 response
                                            vendorMeshMessage.setVendorRetryDelay(500L);
                                            MeshController.InstanceHolder.instance.sendMessage(netId, address, vendorMeshMessage, payload, null);
                                        }

                                        // Report the local execution when the mesh is connected or the gateway is online
                                        if (!isOfflineMeshDevice || UdpManager.SingletonHolder.instance.isGatewayOnline(deviceModel.getNetId())) {
                                            String houseId = HouseManager.getInstance().currentHouseId;
                                            DeviceProperty property2 = DeviceProperty.createProperty("Switch", newState != 0);
                                            MeshController.InstanceHolder.instance.meshRequest.reportExecuteLocalGroupOrDevice(houseId, address, property2.getPropertyJson(), null);
                                        }

                                        // Local state changes only after sending, and only on this
                                        // branch where an application key exists.
                                        DeviceSwitchStatusManager.getInstance().cancelPending(deviceModel.getDeviceID());
                                        viewModel.updateDeviceSwitchState(deviceModel, 255, newState != 0, -1L, true);
                                    }
                                } else if (!deviceModel.isACGatewaySubDevice() && deviceModel.isOnline()) {
                                    // Handle switch control for non-mesh devices
                                    lastClickedPosition = position;
                                    // Every key of the switch map gets the inverted current state,
                                    // "0" if on and "1" if off. For example, {a:"1", b:"1"} on a
                                    // device that is on becomes {a:"0", b:"0"}.
                                    HashMap<String, String> property = new HashMap<>();
                                    for (Map.Entry<String, String> entry2 : deviceModel.getSwitchProperty().entrySet()) {
                                        property.put(entry2.getKey(), deviceModel.isPropertySwitchOn() ? "0" : "1");
                                    }
                                    // Only non-gateway devices with switch control enabled are
                                    // sent the request; Zigbee nodes also leave their requested
                                    // map in zigbeeSwitchStates.
                                    if (!deviceModel.isGateway() && deviceModel.isSwitchControlEnabled()) {
                                        if (deviceModel.isZigbeeNode()) {
                                            zigbeeSwitchStates.clear();
                                            zigbeeSwitchStates.put(deviceModel.getDeviceID(), property);
                                        }
                                        deviceViewModel.queryDeviceList(deviceModel.getDeviceID(), property);
                                        adapter.notifyItemChanged(position);
                                    }
                                }
                            }
                        } else if (Britetro_MeshGroupModel.isInstance(item)) {
                            Britetro_MeshGroupModel groupModel = (Britetro_MeshGroupModel) item;

                            // A group with no members opens the empty-group menu instead of
                            // switching.
                            if (groupModel.getDeviceCount() == 0) {
                                int groupId = groupModel.getGroupId();
                                EmptyMeshGroupDialog dialog = new EmptyMeshGroupDialog(getActivity());
                                dialog.callback = new GroupMenuClickListener(Britetro_HomeDevicesFragment.this, groupId);
                                dialog.show();
                            } else {
                                // Switching needs at least one online member or, failing that, any
                                // online mesh gateway; otherwise a failure toast is shown and
                                // nothing changes.
                                boolean hasOnlineDevice = viewModel.hasOnlineDevice(groupModel.getGroupDeviceIds());
                                if (!hasOnlineDevice && !DeviceRepository2.getInstance().hasOnlineMeshGateway()) {
                                    ToastUtil.showShortToast(R.string.mesh_control_failed);
                                } else {
                                    // Mesh, mixed, room lighting and category groups are switched
                                    // by group address. The model is flipped first, then setRetry
                                    // is given the online member count and whether a proxy login
                                    // is missing.
                                    if (groupModel.isMeshGroup() || groupModel.isMixGroup() ||
                                            groupModel.isRoomLightingGroup() || groupModel.isCategoryGroup()) {
                                        int groupAddress = groupModel.getGroupAddress();
                                        boolean newState = !groupModel.isOnOff();
                                        boolean isOfflineMeshDevice = !MeshController.InstanceHolder.instance.isProxyLogin2();
                                        int onlineCount = groupModel.getOnlineDeviceCount();
                                        applyGroupSwitch(groupModel, newState, position);
                                        MeshController.InstanceHolder.instance.setRetry(groupModel.getNetId(), groupAddress, newState, 0, 2, onlineCount, 500L, isOfflineMeshDevice, true, null);
                                        // With no proxy login, the local execution is still
                                        // reported if any gateway on the group's net is online.
                                        if (!isOfflineMeshDevice || UdpManager.SingletonHolder.instance.isAnyGatewayOnline(groupModel.getNetId())) {
                                            String houseId = HouseManager.getInstance().currentHouseId;
                                            DeviceProperty property = DeviceProperty.createProperty("Switch", newState);
                                            MeshController.InstanceHolder.instance.meshRequest.reportExecuteLocalGroupOrDevice(houseId, groupAddress, property.getPropertyJson(), null);
                                        }
                                        // Mixed groups also get the id-based sendSwitchCommand
                                        // over their member list, on top of the address-based
                                        // send.
                                        if (groupModel.isMixGroup()) {
                                            viewModel.sendSwitchCommand(groupModel.getGroupId(), groupModel.getGroupDeviceIds(), newState);
                                        }
                                    } else if (groupModel.isACGatewayGroup()) {
                                        int groupAddress = groupModel.getGroupAddress();
                                        boolean newState = !groupModel.isOnOff();
                                        boolean isOfflineMeshDevice = !MeshController.InstanceHolder.instance.isProxyLogin2();
                                        int onlineCount = groupModel.getOnlineDeviceCount();
                                        applyGroupSwitch(groupModel, newState, position);
                                        viewModel.sendLightingCommand(groupModel.getNetId(), groupAddress, newState, groupAddress, null);
                                        MeshController.InstanceHolder.instance.setRetry(groupModel.getNetId(), groupAddress, newState, 0, 2, onlineCount, 500L, isOfflineMeshDevice, true, null);
                                        if (!isOfflineMeshDevice || UdpManager.SingletonHolder.instance.isAnyGatewayOnline(groupModel.getNetId())) {
                                            String houseId = HouseManager.getInstance().currentHouseId;
                                            DeviceProperty property = DeviceProperty.createProperty("Switch", newState);
                                            MeshController.InstanceHolder.instance.meshRequest.reportExecuteLocalGroupOrDevice(houseId, groupAddress, property.getPropertyJson(), null);
                                        }
                                    } else {
                                        // Any other group type is switched only through
                                        // sendSwitchCommand with group id and member ids; there is
                                        // no mesh send and no local report.
                                        boolean newState = !groupModel.isOnOff();
                                        applyGroupSwitch(groupModel, newState, position);
                                        viewModel.sendSwitchCommand(groupModel.getGroupId(), groupModel.getGroupDeviceIds(), newState);
                                    }
                                }
                            }
                        }
                    }
                }
            }

        };

        // Set position listener for navigation
        adapter.positionListener = new Britetro_HomeDevicesAdapter.ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                // Opens a manual self-learning scene page in React Native. The current room is
                // passed along, and deviceId becomes the scene type number joined to an empty
                // string.
                String sceneKey = "4Bt8HeGikcfT";
                int sceneType = ArgSceneInfo.ArgSceneType.Manual.getType();
                ReactNativeManager.PackageInfo packageInfo = new ReactNativeManager.PackageInfo(
                        sceneKey, "", sceneType);

                packageInfo.deviceId = TextHelper.concatStringInt("", sceneType);
                packageInfo.roomId = roomId;
                packageInfo.isSelfLearningScene = true;
                reactNativeManager.open(packageInfo, false);
            }

            @Override
            public void onPosition(int position) {
                // Opens the detail view for a row: types 3 and 4 are devices, 5 is a group and 6 a
                // pad device. Other types are ignored, as are rows whose item is null.
                int viewType = adapter.getItemViewType(position);

                if (viewType == 3 || viewType == 4) {
                    Britetro_HomeDeviceModel deviceModel = (Britetro_HomeDeviceModel) adapter.getItem(position);
                    if (deviceModel == null) {
                        return;
                    }

                    // Same gateway routing as a tap in onItemClick.
                    if (deviceModel.isGateway() && !deviceModel.isEnvironmentalDetector()) {
                        if (deviceModel.isMeshDevice()) {
                            ARouter.getInstance().build("/device/detail")
                                    .withString("deviceId", deviceModel.getDeviceID())
                                    .withInt("isGateWay", 1).navigation();
                        } else {
                            ARouter.getInstance().build("/devices/gateway")
                                    .withString("deviceId", deviceModel.getDeviceID())
                                    .withString("productKey", deviceModel.getProductKey()).navigation();
                        }
                    } else if (deviceModel.isZigbeeNode()) {
                        String productKey = deviceModel.getProductKey();
                        // Nodes with this one product key need a network and use openDirect. Other
                        // Zigbee nodes open by product key and holder id without a network check.
                        if (TextUtils.equals(productKey, "a1PkQV7pj2g")) {
                            if (NetworkUtil.isNetworkAvailable(getActivity().getApplication())) {
                                String packageId = deviceModel.getProductKey();
                                String deviceId = deviceModel.getDeviceHolderID();
                                reactNativeManager.openDirect(new ReactNativeManager.PackageInfo(packageId, deviceId), false);
                            } else {
                                ApiCallbacks.showNetworkUnavailableDialog();
                            }
                        } else {
                            String packageId = deviceModel.getProductKey();
                            String deviceId = deviceModel.getDeviceHolderID();
                            reactNativeManager.open(new ReactNativeManager.PackageInfo(packageId, deviceId), false);
                        }
                    } else if (TextUtils.equals(deviceModel.getProductKey(), "g651fEpDuQQ") || TextUtils.equals(deviceModel.getModel(), "CS_CTQ6X_1G2WFR")) {
                        // Devices matching this product key or this model name use a native detail
                        // page instead of a React Native panel.
                        ARouter.getInstance().build("/devices/ysDetail")
                                .withString("title", deviceModel.getDeviceName())
                                .withString("deviceId", deviceModel.getDeviceID())
                                .navigation();
                    } else {
                        // With a network, the panel gets device id, holder id, MAC and bind token.
                        // Without one, mesh devices still open with the holder id but no device
                        // id, and other devices show the network dialog.
                        if (NetworkUtil.isNetworkAvailable(getActivity().getApplication())) {
                            String packageId = deviceModel.getProductKey();
                            String deviceId = deviceModel.getDeviceID();
                            String hubId = deviceModel.getDeviceHolderID();
                            String mac = deviceModel.getMac();
                            String bindToken = deviceModel.getBindToken();
                            reactNativeManager.open(new ReactNativeManager.PackageInfo(packageId, deviceId, hubId, mac, bindToken, false), false);
                        } else if (deviceModel.isMeshDevice()) {
                            String packageId = deviceModel.getProductKey();
                            String hubId = deviceModel.getDeviceHolderID();
                            String mac = deviceModel.getMac();
                            String bindToken = deviceModel.getBindToken();
                            reactNativeManager.open(new ReactNativeManager.PackageInfo(packageId, hubId, mac, bindToken, false), false);
                        } else {
                            ApiCallbacks.showNetworkUnavailableDialog();
                        }
                    }
                } else if (viewType == 5) {
                    Britetro_MeshGroupModel groupModel = (Britetro_MeshGroupModel) adapter.getItem(position);
                    if (groupModel == null) {
                        return;
                    }

                    // Empty groups get the same menu as on tap. Other groups open the switch panel
                    // with their id, address, name, type, model type, on/off state and tag.
                    if (groupModel.getDeviceCount() == 0) {
                        int groupId = groupModel.getGroupId();
                        EmptyMeshGroupDialog dialog = new EmptyMeshGroupDialog(getActivity());
                        dialog.callback = new GroupMenuClickListener(Britetro_HomeDevicesFragment.this, groupId);
                        dialog.show();
                    } else {
                        int groupId = groupModel.getGroupId();
                        int groupAddress = groupModel.getGroupAddress();
                        String groupName = groupModel.getGroupName();
                        String modelTypeId = groupModel.getModelTypeId();
                        int groupType = groupModel.getType();
                        String groupTag = groupModel.getTag();
                        boolean isOn = groupModel.isOnOff();

                        reactNativeManager.openPanelWithSwitch(groupId, groupAddress, groupName, groupType, modelTypeId, isOn, groupTag);
                    }
                } else if (viewType == 6) {
                    Britetro_HomeDeviceModel deviceModel = (Britetro_HomeDeviceModel) adapter.getItem(position);
                    if (deviceModel != null) {
                        // Devices whose real type equals INCH4's size code get INCH4's name; every
                        // other value, null included, gets INCH8.
                        String toolbarStyle = (!PadType.INCH4.sizeCode.equals(deviceModel.getDeviceRealType()) ? PadType.INCH8 : PadType.INCH4).name;

                        ARouter.getInstance().build("/device/detail")
                                .withString("deviceId", deviceModel.getDeviceID())
                                .withString("deviceName", deviceModel.getDeviceName())
                                .withString("roomId", deviceModel.getRoomID())
                                .withString("padType", toolbarStyle)
                                .withBoolean("isAuthorizedLoginDevice", true)
                                .navigation();
                    }
                }
            }
        };

        // Set click listener for group buttons
        adapter.clickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (adapter.interactive) {
                    return;
                }

                if (v.getId() == R.id.btnOpenAll || v.getId() == R.id.btnCloseAll) {

                    // Open-all and close-all are ignored while the adapter animates. Otherwise the
                    // matching running flag is raised and the first type-102 row is redrawn so it
                    // can show that state.
                    if (adapter.animating) {
                        return;
                    }

                    final boolean isOpenAll = R.id.btnOpenAll == v.getId();

                    if (isOpenAll) {
                        adapter.openAllRunning = true;
                    } else {
                        adapter.closeAllRunning = true;
                    }

                    List<ItemTyped> items = adapter.getItems();
                    for (int i = 0; i < items.size(); i++) {
                        ItemTyped item = items.get(i);
                        if (item.getItemType() == 102) {
                            adapter.notifyItemChanged(i);
                            break;
                        }
                    }

                    // Starts false. switchRoomWithNetwork runs on the next call whatever the check
                    // below finds; this flag only decides the extra group-address send or the
                    // offline toast.
                    boolean hasOnlineDevice = false;

                    // Handle room group control (open all/close all)
                    viewModel.switchRoomWithNetwork(roomId, isOpenAll);

                    // A room that is not found leaves devices null and skips the scan.
                    List<Britetro_HomeDeviceModel> devices = viewModel.findRoomModelById(roomId) == null ? null : viewModel.findRoomModelById(roomId).getDeviceModels();

                    if (devices != null && !devices.isEmpty()) {
                        for (Britetro_HomeDeviceModel dev : devices) {
                            if (dev == null) {
                                continue;
                            }
                            if (dev.isGateway()) {
                                continue;
                            }
                            // Gateways are skipped. A mesh device counts when a proxy is logged
                            // in, and any device counts when it reports online; the first hit ends
                            // the scan.
                            if (dev.isMeshDevice() && MeshController.InstanceHolder.instance.isProxyLogin2() || dev.isOnline()) {
                                hasOnlineDevice = true;
                                break;
                            }
                        }
                    }

                    if (hasOnlineDevice) {
                        Britetro_HomeRoomModel room = viewModel.findRoomModelById(roomId);
                        if (room != null) {
                            // The room's on or off group info supplies the address passed to
                            // switchGroupDevices.
                            ArgRoomInfo.GroupInfo info = isOpenAll ? room.getOnGroupInfo() : room.getOffGroupInfo();
                            int groupAddress = info.getGroupAddress();
                            viewModel.switchGroupDevices(groupAddress, isOpenAll, -1L, true, false);
                        }
                    } else {
                        ToastUtil.showShortToast(R.string.device_firmware_offline);
                    }
                } else if (v.getId() == R.id.iv_edit_open_all || v.getId() == R.id.iv_edit_close_all) {

                    // The edit icons open the room's open-all or close-all setup. When
                    // getGroupInfo returns null, the info is loaded first and
                    // HomeGroupLoadConsumer receives the result.
                    final boolean isOpenAll = R.id.iv_edit_open_all == v.getId();

                    ArgRoomInfo.GroupInfo info = viewModel.getGroupInfo(roomId, isOpenAll);

                    if (info == null) {
                        Britetro_HomeViewModel homeViewModel = viewModel;
                        String houseId = HouseManager.getInstance().currentHouseId;
                        String onOff = isOpenAll ? "1" : "0";
                        DeviceListSource source = new DeviceListSource(homeViewModel, houseId, roomId, onOff);
                        // The source emits on subscribe. HomeGroupMapper flat-maps each emission
                        // with errors not delayed and no limit on concurrency, and results reach
                        // HomeGroupLoadConsumer on the main thread while errors go to
                        // HomeErrorConsumer.
                        Disposable disposable = new ObservableCreate<>(source)
                                .flatMap(new HomeGroupMapper(homeViewModel, houseId), false, Integer.MAX_VALUE)
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(new HomeGroupLoadConsumer(homeViewModel, roomId, isOpenAll), new HomeErrorConsumer(homeViewModel), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
                        // The subscription is kept in the view model's disposables2, not in this
                        // fragment.
                        homeViewModel.disposables2.add(disposable);
                    } else {
                        reactNativeManager.openRoom(roomId, info);
                    }
                }
            }
        };

        adapter.downListener = new ScrollLockListener(this);
        adapter.selectionListener = new SceneClickCallback(this);
        recyclerView.setAdapter(adapter);

        // Items are built once from the current room here; later rebuilds come through the
        // observers below.
        List<ItemTyped> list = viewModel.buildRoomItems(this.roomId);
        adapter.setItems(list);

        viewModel.roomsLiveData.observe(this, new DevicesListObserver(this));
        // Only room "99" rebuilds its items whenever netIdLiveData changes.
        if (TextUtils.equals(this.roomId, "99")) {
            viewModel.netIdLiveData.observe(this, new Observer<Integer>() {
                @Override
                public void onChanged(Integer value) {
                    List<ItemTyped> list = viewModel.buildRoomItems(roomId);
                    adapter.setItems(list);
                }
            });
        }

        // Every observer is bound to this fragment as lifecycle owner, so LiveData drops it when
        // the fragment is destroyed.
        deviceViewModel.objectLiveData.observe(this, new DevicesRefreshObserver(this));
        viewModel.devicesLiveData.observe(this, new DeviceListObserver(this));
        // Each value is a Result2 whose outcome is dispatched to BatchRemoveCallback bound to this
        // fragment.
        deviceViewModel.deviceListLiveData.observe(this, (new Observer() {
            @Override
            public void onChanged(Object value) {
                ((Result2) value).dispatch(new BatchRemoveCallback(Britetro_HomeDevicesFragment.this));
            }
        }));

        this.viewModel.deviceStatusLiveData.observe(this, new DeviceChangeObserver(this));
        this.viewModel.sceneListLiveData.observe(this, new DeviceListRefreshObserver(this));
        this.viewModel.intResultLiveData.observe(this, new DeviceBatchObserver(this));
        deviceViewModel.sceneListLiveData.observe(this, new HomeCallbackObserver(this));
        deviceViewModel.sceneLiveData.observe(this, new DevicesSceneObserver(this));
        // groupsLiveData values are Result2 objects dispatched to DevicesRefreshCallback.
        viewModel.groupsLiveData.observe(this, new Observer() {
            @Override
            public void onChanged(Object listResult) {
                ((Result2) listResult).dispatch(new DevicesRefreshCallback(Britetro_HomeDevicesFragment.this));
            }
        });
        viewModel.changedGroupsLiveData.observe(this, new GroupListRefreshObserver(this));
        viewModel.changedDevicesLiveData.observe(this, new DeviceRefreshObserver(this));

        this.reactNativeManager.progressListener =
                new ReactDownloadCallback(this.reactNativeManager, this);
    }

    /**
     * Starts removal of the selected devices. It keeps the list in deviceModels so
     * onEvent(DeviceRemovedEvent) can match it, splits type-6 items from the rest, and calls
     * batchRemoveDevices once when either list is non-empty. For example, two plain devices and
     * one type-6 device give list size 2 and list_Pad size 1; a null selection only clears
     * deviceModels.
     */
    public final void refreshDevices(List<Britetro_HomeDeviceModel> selectedDevices) {
        deviceModels = selectedDevices;
        ArrayList<Britetro_HomeDeviceModel> list = new ArrayList<>();
        ArrayList<Britetro_HomeDeviceModel> list_Pad = new ArrayList<>();
        if (selectedDevices != null) {
            for (Britetro_HomeDeviceModel model : selectedDevices) {
                if (model.getItemType() == 6) {
                    list_Pad.add(model);
                } else {
                    list.add(model);
                }
            }
        }
        if (list.size() > 0 || list_Pad.size() > 0) {
            deviceViewModel.batchRemoveDevices(list, list_Pad);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The EventBus registration here is undone in onDestroy, and the receiver registration
        // below in onDetach.
        EventBus.getDefault().register(this);

        IntentFilter filter = new IntentFilter();
        // Listens for adapter state changes and for ACL connect and disconnect broadcasts.
        filter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
        filter.addAction("android.bluetooth.device.action.ACL_DISCONNECTED");
        filter.addAction("android.bluetooth.device.action.ACL_CONNECTED");
        context.registerReceiver(bluetoothReceiver, filter);
        receiverRegistered = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCycleSceneExecutingStatusChangedEvent(SingleShotKey event) {
        // Events for another family are ignored, and the method also returns when tryClaim fails
        // or no scene list is loaded.
        if (!viewModel.getSimpleFamily().getId().equals(event.key)) {
            return;
        }

        if (!event.tryClaim()) {
            return;
        }
        if (viewModel.sceneListLiveData.getValue() == null) {
            return;
        }
        List<ArgMeshSceneInfo> sceneInfos = viewModel.sceneListLiveData.getValue();

        String label = event.label;

        // event.index becomes the execute number and event.count the execute status of the scene
        // whose id equals event.label. Only the first match is updated, then pushed through
        // updateSceneStatus.
        int sceneExecuteNum = event.index;
        int sceneExecuteStatus = event.count;
        ArgMeshSceneInfo sceneInfo = null;
        if (sceneInfos != null) {
            for (int i = 0; i < sceneInfos.size(); i++) {
                ArgMeshSceneInfo candidate = sceneInfos.get(i);
                if (TextUtils.equals(candidate.getSceneId(), label)) {
                    candidate.setCycleSceneExecuteStatus(sceneExecuteStatus);
                    candidate.setCycleSceneExecuteNum(sceneExecuteNum);
                    sceneInfo = candidate;
                    break;
                }
            }
        }
        if (sceneInfo != null) {
            viewModel.updateSceneStatus(sceneInfo);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // getContext is checked because unregistering needs a context; with no context the flag
        // stays set.
        if (receiverRegistered && getContext() != null) {
            receiverRegistered = false;
            getContext().unregisterReceiver(bluetoothReceiver);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceRemovedEvent event) {
        // In room 99, if the removed id belongs to the pending batch, the loading dialog closes,
        // MeshGroupRef(4) ends selection mode and deviceModels is cleared, so later removals from
        // the same batch are not matched again.
        synchronized (this) {
            if (TextUtils.equals(roomId, "99")) {
                List<Britetro_HomeDeviceModel> tempDeviceModels = this.deviceModels;
                if (tempDeviceModels != null) {
                    for (Britetro_HomeDeviceModel deviceModel : tempDeviceModels) {
                        if (TextUtils.equals(deviceModel.getDeviceID(), event.getDeviceId())) {
                            dismissLoadingDialog();
                            EventBus.getDefault().post(new MeshGroupRef(4));
                            deviceModels = null;
                            break;
                        }
                    }
                }
            }
        }
        // If the removed device is shown here, its entry is deleted from the room model's list,
        // scanning from the end. roomListLiveData is then re-posted with its own value so
        // observers rebuild; only the first matching item and entry are handled.
        List<ItemTyped> items = adapter.getItems();
        for (int i = 0; i < items.size(); ++i) {
            ItemTyped item = items.get(i);
            if (Britetro_HomeDeviceModel.isInstance(item)) {
                Britetro_HomeDeviceModel deviceModel = (Britetro_HomeDeviceModel) item;
                if (TextUtils.equals(event.getDeviceId(), deviceModel.getDeviceID())) {
                    Britetro_HomeRoomModel roomModel = viewModel.findRoomModelById(roomId);
                    if (roomModel != null) {
                        List<Britetro_HomeDeviceModel> deviceModels = roomModel.getDeviceModels();
                        if (deviceModels != null) {
                            for (int index = deviceModels.size()-1; index >= 0; --index) {
                                Britetro_HomeDeviceModel deviceModel2 = deviceModels.get(index);
                                if (TextUtils.equals(event.getDeviceId(), deviceModel2.getDeviceID())) {
                                    deviceModels.remove(index);
                                    viewModel.roomListLiveData.postValue(viewModel.roomListLiveData.getValue());
                                    break;
                                }
                            }
                        }
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // adapter is null until initView runs; afterwards every row is rebound on each resume.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onStateChange(int state) {
    }

    @Override
    public void onDeviceStateChange(BluetoothDevice device, boolean connectedStatus) {
    }

    /**
     * No thread mode is given, so EventBus delivers on the posting thread; the shared id list is
     * guarded by its own lock.
     */
    @Subscribe
    public void onEvent(MeshDeviceSwitchChangeEvent event) {
        boolean firstTime = true;
        // Check if this message was already processed
        synchronized (pendingMessageIds) {
            // A repeated id is moved to the front and sets firstTime false; a new id is added at
            // the front and the oldest is dropped past ten. For example, after ids 1 to 10, id 11
            // evicts 1, and a later 1 counts as first again.
            if (pendingMessageIds.contains(event.getMessageId())) {
                pendingMessageIds.remove((Integer) event.getMessageId());
                firstTime = false;
            }
            pendingMessageIds.addFirst(event.getMessageId());
            if (10 < pendingMessageIds.size())
                pendingMessageIds.removeLast();
        }

        int targetAddress = event.getAddress();
        int netStatus = event.getOnOff();
        int channel = event.getIndex();

        // Group addresses update online member devices and unicast addresses update one device;
        // other addresses are ignored.
        if (MeshAddress.validGroupAddress(targetAddress)) {
            List<String> groupDeviceIds = null;
            Britetro_MeshGroupModel meshGroup = viewModel.findGroupByAddress(targetAddress);
            if (meshGroup != null) {
                groupDeviceIds = meshGroup.getGroupDeviceIds();
            }

            // Member ids come from the mesh group at that address or, if it has none, from a room
            // whose off, on, room or category group uses the address.
            List<String> resolvedDeviceIds = groupDeviceIds;
            if (resolvedDeviceIds == null || resolvedDeviceIds.isEmpty()) {
                Britetro_HomeRoomModel roomModel = viewModel.findRoomByAddress(targetAddress);
                if (roomModel != null) {
                    ArgRoomInfo.GroupInfo offInfo = roomModel.getOffGroupInfo();
                    ArgRoomInfo.GroupInfo onInfo = roomModel.getOnGroupInfo();
                    ArgRoomInfo.GroupInfo childInfo = roomModel.getRoomGroupInfo();
                    ArgRoomInfo.GroupInfo categoryInfo = roomModel.getCategoryGroupInfo();

                    boolean matched = false;
                    if (offInfo != null && offInfo.getGroupAddress() == targetAddress) {
                        matched = true;
                    } else if (onInfo != null && onInfo.getGroupAddress() == targetAddress) {
                        matched = true;
                    } else if (childInfo != null && childInfo.getGroupAddress() == targetAddress) {
                        matched = true;
                    } else if (categoryInfo != null && categoryInfo.getGroupAddress() == targetAddress) {
                        matched = true;
                    }
                    if (matched) {
                        resolvedDeviceIds = roomModel.getDeviceIds();
                    }
                }
            }
            if (resolvedDeviceIds != null && !resolvedDeviceIds.isEmpty()) {
                List<Britetro_HomeDeviceModel> allDevices = viewModel.getDeviceList();
                if (allDevices != null && !allDevices.isEmpty()) {
                    for (String deviceId : resolvedDeviceIds) {
                        for (Britetro_HomeDeviceModel model : allDevices) {
                            if (model.isOnline() && model.isContainDeviceId(deviceId)) {
                                List<Britetro_HomeRoomModel> rooms = viewModel.roomsLiveData.getValue();
                                // If any room uses the address for one of its four groups, the
                                // first device not in viewModel.pendingDeviceIds ends the scan
                                // over allDevices for the current id.
                                boolean requiresFiltering = false;
                                if (rooms != null && !rooms.isEmpty()) {
                                    for (Britetro_HomeRoomModel room : rooms) {
                                        ArgRoomInfo.GroupInfo offInfo = room.getOffGroupInfo();
                                        ArgRoomInfo.GroupInfo onInfo = room.getOnGroupInfo();
                                        ArgRoomInfo.GroupInfo childInfo = room.getRoomGroupInfo();
                                        ArgRoomInfo.GroupInfo categoryInfo = room.getCategoryGroupInfo();

                                        if (offInfo != null && offInfo.getGroupAddress() == targetAddress) {
                                            requiresFiltering = true;
                                            break;
                                        } else if (onInfo != null && onInfo.getGroupAddress() == targetAddress) {
                                            requiresFiltering = true;
                                            break;
                                        } else if (childInfo != null && childInfo.getGroupAddress() == targetAddress) {
                                            requiresFiltering = true;
                                            break;
                                        } else if (categoryInfo != null && categoryInfo.getGroupAddress() == targetAddress) {
                                            requiresFiltering = true;
                                            break;
                                        }
                                    }
                                }

                                if (requiresFiltering && !viewModel.pendingDeviceIds.contains(model.getDeviceID())) {
                                    break;
                                }
                                // Group updates always pass false as the last argument, unlike the
                                // unicast path, which passes firstTime.
                                model.setManualRefreshDelayFlag(true);
                                viewModel.updateDeviceSwitch(model, netStatus, channel, -1L, true, false);
                            }
                        }
                    }
                    // The whole device list is re-posted once, after all members are processed.
                    viewModel.devicesLiveData.postValue(allDevices);
                }
            }
        } else if (MeshAddress.isValidUnicastAddress(targetAddress)) {
            Britetro_HomeDeviceModel targetDevice = viewModel.findDeviceByAddress(targetAddress);
            if (targetDevice == null) {
                return;
            }
            targetDevice.setManualRefreshDelayFlag(true);
            viewModel.updateDeviceSwitch(targetDevice, netStatus, channel, -1L, true, firstTime);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SceneOrGroupCountChangeEvent event) {
        // The item list is rebuilt rather than read from the adapter. A removal edits the scene
        // list of the type-101 item holding the id, then redraws every row.
        List<ItemTyped> itemList = viewModel.buildRoomItems(roomId);
        if (itemList.isEmpty()) {
            return;
        }

        for (ItemTyped item : itemList) {
            if (item.getItemType() == 101) {
                Britetro_HomeSceneModel sceneItem = (Britetro_HomeSceneModel) item;
                List<ArgMeshSceneInfo> scenes = sceneItem.getSceneInfos();
                if (scenes != null && !scenes.isEmpty()) {
                    for (Iterator<ArgMeshSceneInfo> iterator = scenes.iterator(); iterator.hasNext(); ) {
                        ArgMeshSceneInfo scene = iterator.next();
                        if (TextUtils.equals(event.getId(), scene.getSceneId())) {
                            // An addition of a scene already listed needs no change.
                            if (event.isAdd()) {
                                return;
                            }
                            iterator.remove();
                            adapter.notifyDataSetChanged();
                            return;
                        }
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MeshGroupRef event) {
        // Events only apply when this room equals HouseManager's label.
        if (!roomId.equals(HouseManager.getInstance().label)) {
            return;
        }

        // Event 4 leaves selection mode with every item unchecked; event 2 checks every item, but
        // only while selection mode is on.
        if (event.id != 2) {
            if (event.id == 4) {
                adapter.interactive = false;
                adapter.setAllChecked(0);
            }
        } else if (adapter.interactive) {
            adapter.setAllChecked(2);
        }

        // Event 1 adds 88 dp of bottom padding to the list, and event 4 sets it back to zero.
        if (event.id == 1) {
            FragmentHomeDevicesBinding b = binding;
            RecyclerView rv = b.rvHomeDevices;
            rv.setPadding(rv.getPaddingLeft(), rv.getPaddingTop(), rv.getPaddingRight(), AppUtils.dpToPx(requireContext(), 88.0F));
        } else if (event.id == 4) {
            FragmentHomeDevicesBinding b = binding;
            b.rvHomeDevices.setPadding(b.rvHomeDevices.getPaddingLeft(), b.rvHomeDevices.getPaddingTop(), b.rvHomeDevices.getPaddingRight(), 0);
        } else if (event.id == 3) {
            // Event 3 collects items whose check state is 2. Model type "30" or "31" blocks the
            // whole removal with a toast, and an offline mesh device asks for confirmation first.
            List<ItemTyped> items = adapter.items;
            List<Britetro_HomeDeviceModel> selectedDevices = new ArrayList<>();
            boolean hasProhibitedDevice = false;
            boolean hasOfflineDevice = false;
            for (ItemTyped item : items) {
                if (item instanceof Britetro_HomeDeviceModel) {
                    Britetro_HomeDeviceModel deviceCasted = (Britetro_HomeDeviceModel) item;
                    if (deviceCasted.getCheckStats() == 2) {
                        selectedDevices.add(deviceCasted);
                        if ("30".equals(deviceCasted.getModelTypeId()) || "31".equals(deviceCasted.getModelTypeId())) {
                            hasProhibitedDevice = true;
                        }
                        if (!deviceCasted.isOnline() && deviceCasted.isMeshDevice()) {
                            hasOfflineDevice = true;
                        }
                    }
                }
            }
            if (hasProhibitedDevice) {
                ToastUtil.showCustomToast(getString(R.string.have_prohibit_batch_deice), 0);
                return;
            }
            if (hasOfflineDevice) {
                // Only the continue_remove result starts removal, under a loading dialog that
                // onEvent(DeviceRemovedEvent) dismisses in room 99.
                CommonDialog dialog = new CommonDialog<>(getString(R.string.device_remove), getString(R.string.continue_remove), 1, getContext(), new CommonDialog.ResultCallback() {
                    @Override
                    public void onResult(Object result) {
                        if (result instanceof String) {
                            if (getString(R.string.continue_remove).equals(result)) {
                                showLoadingDialog(false);
                                refreshDevices(selectedDevices);
                            }
                        }
                    }
                });

                // The button and content texts are set once the dialog's view exists.
                dialog.viewCreatedListener = new CommonDialog.ViewCreatedListener() {
                    @Override
                    public void onViewCreated() {
                        dialog.setConfirmText(R.string.continue_remove);
                        dialog.setContentText(getString(R.string.off_line_device_remove_tip));
                    }
                };
                dialog.show(getActivity().getSupportFragmentManager(), "dialogOffLineTip");
                return;
            }


            if (!selectedDevices.isEmpty()) {
                // Without offline devices, a plain confirm dialog starts the removal through
                // RemoveDevicesDialogListener.
                CommonDialog dialog = new CommonDialog<>("", getString(R.string.common_action_remove), 1, getContext(), new RemoveDevicesDialogListener(this, selectedDevices));
                dialog.viewCreatedListener = new RemoveDeviceDialogListener(this, dialog);
                dialog.show(getChildFragmentManager(), "dialogRemoveDeviceConfirm");
            }
        } else if (event.id == 5) {
            // Event 5 builds a new group detail dialog each time; its member refresh and name
            // update run only when the dialog is already initialized.
            groupEditDialog = new RoomGroupDetailDialog(getActivity(), viewModel, deviceViewModel);
            Britetro_MeshGroupModel group = event.group;
            groupEditDialog.meshGroup = group;
            if (groupEditDialog.initialized) {
                groupEditDialog.homeViewModel.updateGroupDevices(group.getGroupId());
                groupEditDialog.binding.tvGroupName.setText(group.getGroupName());
            }
            groupEditDialog.show();
        }
    }

}
