package ai.solvovex.app.britetro.main.ui.home;

import app.multitype.ItemTyped;

import ai.solvovex.android.mesh.ApplicationKey;
import ai.solvovex.android.mesh.BleMeshController;
import ai.solvovex.android.mesh.callback.SimpleMeshCallBack;
import ai.solvovex.android.mesh.transport.ApplicationStatusMessage;
import ai.solvovex.android.mesh.transport.GenericOnOffStatus;
import ai.solvovex.android.mesh.transport.VendorStatusMessage;
import ai.solvovex.android.mesh.utils.MeshAddress;
import ai.solvovex.android.mesh.vendor.VendorOnOffStatusMessage;
import ai.solvovex.android.mesh.vendor.VendorSetMeshMessage;
import ai.solvovex.app.britetro.MainApplication;
import ai.solvovex.app.britetro.constant.SwitchKey;
import ai.solvovex.app.britetro.data.DeviceSwitchStatusManager;
import ai.solvovex.app.britetro.data.model.Britetro_SimpleFamilyModel;
import ai.solvovex.app.britetro.data.model.argex.ExArgHouseDetail;
import ai.solvovex.app.britetro.events.CommonChangeEvent;
import ai.solvovex.app.britetro.events.PropertiesChangeEvent;
import ai.solvovex.app.britetro.events.ResetManualTimeEvent;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeDeviceModel;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeFloorModel;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeRoomModel;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeSceneModel;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeSwitchMode;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_MeshGroupModel;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_WeatherDataSource;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_WeatherInfoModel;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_WeatherRepository;
import ai.solvovex.app.britetro.main.ui.intelligent.data.Britetro_IntelligentDataSource;
import ai.solvovex.app.britetro.main.ui.intelligent.data.Britetro_IntelligentRepository;
import ai.solvovex.app.britetro.mvvm.RxBaseSubViewModel;
import ai.star.oem.R;

import android.app.Application;
import android.text.TextUtils;

import androidx.core.util.Pair;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.device.api.ApiCallbacks;
import app.device.api.DeviceRepository2;
import app.device.api.GenericCallback;
import app.device.api.HouseApiSession;
import app.device.api.HouseDetailObservable;
import app.device.api.HouseManager;
import app.device.api.RoomListSource;
import app.device.mesh.setup.GroupSceneCopier2;
import app.britetro.callbacks.AppUtils;
import app.mesh.group.MeshController;
import app.udp.UdpManager;
import app.scene.cache.SceneCache;
import app.home.helper.MmkvStore;
import app.britetro.home.callbacks.AuthorizedDeviceSource;
import app.britetro.home.callbacks.MeshStatusSubscriber;
import app.britetro.home.callbacks.DeviceController;
import app.britetro.home.callbacks.ErrorFallbackFunction;
import app.britetro.home.callbacks.ErrorToastConsumer;
import app.britetro.home.callbacks.EventMarker;
import app.britetro.home.callbacks.HomeDataLoader;
import app.britetro.home.callbacks.HomeDetailConsumer;
import app.britetro.home.callbacks.HomeDetailMapper;
import app.britetro.home.callbacks.HomeHistoryCallback;
import app.britetro.home.callbacks.HomeLoadErrorHandler;
import app.britetro.home.callbacks.HomeOwnerListCallback;
import app.britetro.home.callbacks.HomeRoomListCallback;
import app.britetro.home.callbacks.HouseDetailMerger;
import app.britetro.home.callbacks.ErrorStatusConsumer;
import app.britetro.home.callbacks.LogErrorConsumer;
import app.britetro.home.callbacks.MeshGroupQuerySource;
import app.britetro.home.callbacks.MeshIvSnSource;
import app.britetro.home.callbacks.MeshNetworkSetup2;
import app.britetro.home.callbacks.EmptyConsumer;
import app.britetro.home.callbacks.OnlineDeviceIdsSource;
import app.base.lib.core.ui.home.callbacks.RoomCommandConsumer;
import app.britetro.home.callbacks.RoomListObserver2;
import app.britetro.home.callbacks.SetFloorErrorConsumer;
import app.britetro.home.callbacks.DeviceIdMapper;
import app.britetro.home.callbacks.SwitchPropertiesConsumer;
import app.mvvm.result.Result2;
import app.storage.prefs.PreferenceStore;
import app.mvvm.result.SimpleResultCallback;

import com.blankj.utilcode.util.ThreadUtils;
import com.dorrovo.argracesdk.common.entity.ArgWeatherInfo;
import com.dorrovo.argracesdk.device.ArgDeviceRegistration;
import com.dorrovo.argracesdk.device.entity.ArgDevice;
import com.dorrovo.argracesdk.device.entity.ArgSubDevice;
import com.dorrovo.argracesdk.device.entity.report.DeviceProperty;
import com.dorrovo.argracesdk.device.entity.upgrade.ArgDeviceVersion;
import com.dorrovo.argracesdk.family.ArgRoomManager;
import com.dorrovo.argracesdk.family.entity.ArgHouseMember;
import com.dorrovo.argracesdk.family.entity.ArgRoomInfo;
import com.dorrovo.argracesdk.mesh.entity.ArgMeshGroup;
import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.BaseObserver3;
import com.dorrovo.argracesdk.network.NetworkUtil;
import com.dorrovo.argracesdk.scene.entity.ArgMeshSceneInfo;
import com.dorrovo.argracesdk.scene.entity.ArgSceneInfo;
import com.dorrovo.argracesdk.scene.entity.GroupLinkSceneInfoNew;

import app.log.AppLogger;
import app.home.helper.ByteUtils;
import lib.json.core.util.JsonUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Britetro home ViewModel.
 *
 * It keeps the home page in sync with repositories, exposes state to the UI,
 * and listens to Mesh callbacks for device updates.
 */
public class Britetro_HomeViewModel extends RxBaseSubViewModel implements EventMarker {
    /**
     * Orders rooms so that the room "99" comes last and rooms without a sort come first.
     */
    public static Comparator<Britetro_HomeRoomModel> roomComparator = new Comparator<Britetro_HomeRoomModel>() {
        // Room "99" always sorts after the other room, and a room with sort -1 sorts before a room
        // that has a sort. Two rooms that both have a sort, or both lack one, compare equal, so a
        // stable sort keeps their order. For example, sort 3 against sort -1 returns 1, so the
        // unsorted room goes first.
        @Override
        public int compare(Britetro_HomeRoomModel model, Britetro_HomeRoomModel model1) {
            boolean equals = "99".equals(model.getRoomID());
            int result = 1;
            if (!equals) {
                if ("99".equals(model1.getRoomID()) || model.getSort() == -1 && model1.getSort() != -1) {
                    result = -1;
                } else if (model1.getSort() != -1 || model.getSort() == -1) {
                    result = 0;
                }
            }
            return result;
        }
    };
    /**
     * Mesh group list used for UI grouping.
     */
    public List<Britetro_MeshGroupModel> meshGroups;
    /**
     * Full room list read by getRoomsByFloor; while this is null, that method returns null instead
     * of a list.
     */
    public List<Britetro_HomeRoomModel> rooms;
    /**
     * Set by the static checkFirmwareUpdate once it publishes an update; while true, the instance
     * checkFirmwareUpdate returns without a new query unless pendingFamilyId is set.
     */
    public boolean hasPendingFirmwareUpdate;
    /**
     * When not empty, the next checkFirmwareUpdate queries this house's forced OTA list and then
     * sets this back to null, so it serves one query.
     */
    public String pendingFamilyId;
    public GroupSceneCopier2 meshTaskHolder;
    /**
     * Current family for the home page.
     */
    public MutableLiveData<Result2<Britetro_SimpleFamilyModel>> familyLiveData = new MutableLiveData<>();
    /**
     * Fallback family data, read when the current one is not available.
     */
    public MutableLiveData<Result2<Britetro_SimpleFamilyModel>> backupFamilyLiveData = new MutableLiveData<>();
    /**
     * Weather info for the current location.
     */
    public MutableLiveData<Result2<Britetro_WeatherInfoModel>> weatherLiveData = new MutableLiveData<>();
    public MutableLiveData<Result2<Object>> actionResultLiveData = new MutableLiveData<>();
    /**
     * Device list for the current family.
     */
    public MutableLiveData<List<Britetro_HomeDeviceModel>> devicesLiveData = new MutableLiveData<>();
    /**
     * Room list for the current family.
     */
    public MutableLiveData<List<Britetro_HomeRoomModel>> roomsLiveData = new MutableLiveData<>();
    /**
     * Group list for the current family.
     */
    public MutableLiveData<Result2<List<Britetro_MeshGroupModel>>> groupsLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> switchStateLiveData = new MutableLiveData<>();
    /**
     * Family member list for the current home.
     */
    public MutableLiveData<List<ArgHouseMember>> houseMembersLiveData = new MutableLiveData<>();
    public MutableLiveData<Result2<Integer>> intResultLiveData = new MutableLiveData<>();
    /**
     * Shared device repository; checkFirmwareUpdate looks devices up in it and fetches the forced
     * OTA lists through it.
     */
    public DeviceRepository2 deviceManager = DeviceRepository2.getInstance();

    /**
     * Disposable container, cleared when this VM is destroyed.
     */
    public CompositeDisposable disposables2 = new CompositeDisposable();
    public MutableLiveData<Boolean> stateLiveData = new MutableLiveData<>();
    /**
     * Main room list; the constructor attaches roomObserver to it, findRoomModelById searches it
     * first, and onEvent reposts its current value to make observers run again.
     */
    public MutableLiveData<List<Britetro_HomeRoomModel>> roomListLiveData = new MutableLiveData<>();
    /**
     * Fallback for findRoomModelById, read only while roomListLiveData has no value at all; an
     * empty main list does not fall back here.
     */
    public MutableLiveData<List<Britetro_HomeRoomModel>> cachedRoomListLiveData = new MutableLiveData<>();
    /**
     * Result of switching all devices of a room.
     */
    public MutableLiveData<Result2<Object>> operationResultLiveData = new MutableLiveData<>();
    public MutableLiveData<Result2<Pair<String, ArgRoomInfo.GroupInfo>>> groupInfoLiveData = new MutableLiveData<>();
    /**
     * Scene list for the current home.
     */
    public MutableLiveData<List<ArgMeshSceneInfo>> sceneListLiveData = new MutableLiveData<>();
    public MutableLiveData<List<Britetro_HomeFloorModel>> floorListLiveData = new MutableLiveData<>();
    /**
     * Devices whose switch state changed.
     */
    public MutableLiveData<List<Britetro_HomeDeviceModel>> changedDevicesLiveData = new MutableLiveData<>();
    /**
     * Groups whose switch state changed.
     */
    public MutableLiveData<List<Britetro_MeshGroupModel>> changedGroupsLiveData = new MutableLiveData<>();
    /**
     * Receives the floor sequence number each time switchNetwork moves to another floor.
     */
    public MutableLiveData<Integer> netIdLiveData = new MutableLiveData<>();
    /**
     * Devices of the selected group.
     */
    public MutableLiveData<List<Britetro_HomeDeviceModel>> groupDevicesLiveData = new MutableLiveData<>();
    /**
     * Device whose state changed; EMPTY stands for several devices.
     */
    public MutableLiveData<Britetro_HomeDeviceModel> deviceStatusLiveData = new MutableLiveData<>();
    /**
     * Device ids read from the local one-key cache.
     */
    public Set<String> pendingDeviceIds = new HashSet<>();
    /**
     * Firmware version that can be updated, paired with the size of the version list.
     */
    public MutableLiveData<Pair<ArgDeviceVersion, Integer>> firmwareUpdateLiveData = new MutableLiveData<>();
    /**
     * Raw status records per address; the 0x1007 branch of the vendor callback takes the first
     * record whose address matches and drops a report whose hex payload equals that record's
     * payload if it came less than two minutes later.
     */
    public LinkedList<StatusRecord> reportRecords = new LinkedList<>();
    public ArgDeviceRegistration deviceRegistration = new ArgDeviceRegistration();
    public MutableLiveData<List<GroupLinkSceneInfoNew>> linkSceneLiveData = new MutableLiveData<>();
    public MutableLiveData<Integer> indexLiveData = new MutableLiveData<>();
    public String currentKey = "";
    /**
     * True while a room page's list holds the touch, so the room pager does not swipe.
     */
    public MutableLiveData<Boolean> refreshingLiveData = new MutableLiveData<>();
    /**
     * Failure of a room on/off command.
     */
    public MutableLiveData<Result2<Object>> commandResultLiveData = new MutableLiveData<>();
    /**
     * Failure of loading the house detail.
     */
    public MutableLiveData<Result2<Object>> houseResultLiveData = new MutableLiveData<>();
    /**
     * Failure of refreshing the rooms' groups.
     */
    public MutableLiveData<Result2<Object>> errorLiveData = new MutableLiveData<>();
    /**
     * Set while a family switch waits for the family list.
     */
    public boolean familyLoading;
    /**
     * Mesh connection and status callback.
     */
    public final SimpleMeshCallBack meshCallback = new SimpleMeshCallBack() {
        // connect is a mesh address; a matching device gets its aggregate switch flag recomputed,
        // and when no device matches and connect is 0, every mesh device in the list is recomputed
        // and a firmware check follows on connection.
        @Override
        public void onConnectChanged(int connect, boolean isConnect) {
            Britetro_HomeDeviceModel device = findDeviceByAddress(connect);
            if (device != null) {
                device.setPropertySwitchOn(device.hasSwitchOn());
                // An AC gateway on the current floor's network hands its connection state to its
                // sub-devices; any other device is redrawn alone.
                String floorNetKey = homeSessionManager.getFloorNetKey();
                // Sub-devices are the devices whose parent record id, written as a decimal string,
                // equals the gateway's holder id.
                if (device.isACGateway() && TextUtils.equals(floorNetKey, device.getNetKey())) {
                    String deviceHolderID = device.getDeviceHolderID();
                    List<Britetro_HomeDeviceModel> subDevices = new ArrayList<>();
                    List<Britetro_HomeDeviceModel> allDevices = getDeviceList();
                    if (allDevices != null && !allDevices.isEmpty()) {
                        for (int i = 0; i < allDevices.size(); i++) {
                            Britetro_HomeDeviceModel item = allDevices.get(i);
                            if (TextUtils.equals(String.valueOf(item.getParentDeviceRecordId()), deviceHolderID)) {
                                subDevices.add(item);
                            }
                        }
                    }
                    // Each sub-device's primary address gets the gateway's connection state in
                    // MeshController's local online map, then EMPTY is posted so the UI redraws
                    // every device rather than one.
                    for (Britetro_HomeDeviceModel subDev : subDevices) {
                        MeshController.InstanceHolder.instance.localOnline.put(subDev.getMeshPrimaryAddress(), isConnect);
                    }
                    deviceStatusLiveData.postValue(Britetro_HomeDeviceModel.EMPTY);
                } else {
                    // LiveData.setValue may only be called on the main thread, so the single
                    // changed device is delivered through runOnUiThread.
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            deviceStatusLiveData.setValue(device);
                        }
                    });
                }
            } else if (connect == 0 && getDeviceList() != null && getDeviceList().size() > 0) {
                for (Britetro_HomeDeviceModel item : getDeviceList()) {
                    if (item.isMeshDevice()) {
                        item.setPropertySwitchOn(item.hasSwitchOn());
                    }
                    if (item.isACGatewaySubDevice() && TextUtils.equals(item.getNetKey(), homeSessionManager.getFloorNetKey())) {
                        MeshController.InstanceHolder.instance.localOnline.put(item.getMeshPrimaryAddress(), isConnect);
                    }
                }
                deviceStatusLiveData.postValue(Britetro_HomeDeviceModel.EMPTY);
                // Firmware updates are checked only on connection, not on disconnection.
                if (isConnect) {
                    checkFirmwareUpdate();
                }
            }
        }

        @Override
        public void onSigStatusMessage(int fromAddress, int appSeq, ApplicationStatusMessage message) {
            if (message instanceof GenericOnOffStatus) {
                GenericOnOffStatus status = (GenericOnOffStatus) message;
                Britetro_HomeDeviceModel device = findDeviceByAddress(fromAddress);
                // The switch index is the 1-based position of the reporting address; an unknown
                // address gives 0, which lets applySwitchToDevice use the primary address's
                // position. Reports inside the device's refresh interval are dropped because
                // ignoreTimeInterval is false.
                int presentState = status.getPresentState() ? 1 : 0;
                // For example, a device with addresses [0x10, 0x11] reporting from 0x11 gives
                // index 2, the second switch property.
                int switchIndex = device == null || device.getMeshAddressList() == null ? 0 : device.getMeshAddressList().indexOf(fromAddress) + 1;
                updateDeviceSwitch(device, presentState, switchIndex, System.currentTimeMillis(), false, false);
            }
        }

        @Override
        public void onVendorStatusMessage(int fromAddress, VendorStatusMessage vendorStatusMessage) {
            // Model attribute 0x8001 removes the reporting device through the mesh API; the
            // DeviceController receives the device list as it was when the message arrived.
            if (vendorStatusMessage.getModelAttr() == 0x8001) {
                // Captured before the callback is built so DeviceController gets this view model
                // and the device list as it stood when the report arrived.
                Britetro_HomeViewModel viewModel = Britetro_HomeViewModel.this;
                Britetro_HomeDeviceModel device = findDeviceByAddress(fromAddress);
                List<Britetro_HomeDeviceModel> deviceList = getDeviceList();
                if (device != null) {
                    MeshController.InstanceHolder.instance.meshRequest.removeDevice(device.getDeviceID(),
                            new ApiCallbacks.ListenerCallback<>(
                                    new DeviceController(viewModel, deviceList, device)));
                }
            } else if (vendorStatusMessage.getModelAttr() == 0x2000) {
                // Model attribute 0x2000 carries an on/off value and a switch index; a group
                // source address updates the matching group and its member devices, a unicast
                // address updates one device.
                VendorOnOffStatusMessage vendorOnOffMsg = (VendorOnOffStatusMessage) vendorStatusMessage;
                int switchIndex = vendorOnOffMsg.getIndex();
                // Group branch: returns early when there are no groups, when no group has this
                // address, or when the matching group is already in the reported state.
                if (MeshAddress.isValidGroupAddress(fromAddress)) {
                    int onoff = vendorOnOffMsg.getOnOff();
                    if (meshGroups == null || meshGroups.isEmpty()) {
                        return;
                    }
                    // Iterates a copy so a concurrent replacement of meshGroups does not disturb
                    // the loop; the group models inside are the same objects.
                    List<Britetro_MeshGroupModel> groupList = new ArrayList<>(meshGroups);
                    Britetro_MeshGroupModel groupModel = null;
                    // A group whose state already matches ends the scan with groupModel still
                    // null, so nothing is posted; a group whose state differs is switched and
                    // kept.
                    for (Britetro_MeshGroupModel model : groupList) {
                        if (model.getGroupAddress() != fromAddress) {
                            continue;
                        }
                        boolean isSwitchOn = onoff > 0;
                        if (model.isOnOff() == isSwitchOn) {
                            break;
                        }
                        model.setOnOff(isSwitchOn);
                        groupModel = model;
                    }
                    if (groupModel == null) {
                        return;
                    }

                    // The posted list holds the same model objects as meshGroups, so readers of
                    // either see the new state.
                    groupsLiveData.postValue(Result2.success(groupList));

                    Map<Britetro_HomeDeviceModel, Integer> waitingUpdateDevices = new HashMap<>();
                    // Each member address is resolved to its device; addresses with no device are
                    // skipped.
                    for (int address : groupModel.getGroupDeviceAddrs()) {
                        Britetro_HomeDeviceModel deviceModel = findDeviceByAddress(address);
                        if (deviceModel == null) {
                            continue;
                        }
                        // Index 0xff switches every switch property of the device
                        if (switchIndex == 0xff) {
                            Map<String, String> mapProperty = deviceModel.getSwitchProperty();
                            for (String key : mapProperty.keySet()) {
                                deviceModel.putSwitchValue(key, String.valueOf(onoff));
                            }
                        } else {
                            // A device without an address list is left unchanged but still has its
                            // flag recomputed and is redrawn.
                            List<Integer> addressList = deviceModel.getMeshAddressList();
                            if (addressList != null) {
                                int addrIndex = addressList.indexOf(address);
                                if (addrIndex < 0 || switchIndex > 0 && switchIndex - 1 != addrIndex) {
                                    continue;
                                }
                                // The address's position in the device's mesh address list selects
                                // the switch property at that position in the map's iteration
                                // order; a nonzero index that names another position skips the
                                // device. For example, index 2 with the address at position 1
                                // updates the second entry, while index 3 at position 1 skips it.
                                Set<Map.Entry<String, String>> itemSet = deviceModel.getSwitchProperty().entrySet();
                                List<Map.Entry<String, String>> itemList = new ArrayList<>(itemSet);
                                Map.Entry<String, String> item = itemList.get(addrIndex);
                                item.setValue(String.valueOf(onoff));
                            }
                        }
                        // The aggregate flag is recomputed from the properties just changed so the
                        // device tile matches them.
                        deviceModel.setPropertySwitchOn(deviceModel.hasSwitchOn());
                        Pair<Integer, Britetro_HomeDeviceModel> lastDevicePair = new Pair<>(0, deviceModel);
                        if (lastDevicePair.first != null) {
                            waitingUpdateDevices.put(lastDevicePair.second, lastDevicePair.first);
                        }
                    }
                    // Posts the device list object itself so observers redraw the devices changed
                    // in place.
                    devicesLiveData.postValue(getDeviceList());
                    return;
                } else if (MeshAddress.isValidUnicastAddress(fromAddress)) {
                    // Unicast branch: updateDeviceSwitch returns at once for an unknown address.
                    Britetro_HomeDeviceModel deviceModel = findDeviceByAddress(fromAddress);
                    updateDeviceSwitch(deviceModel, vendorOnOffMsg.getOnOff(), switchIndex, System.currentTimeMillis(), false, false);
                }
            } else if (vendorStatusMessage.getModelAttr() == 0x1007) {
                // Model attribute 0x1007: the on/off value is first extracted from the payload by
                // model type and applied, then the raw payload may be forwarded as a property
                // report.
                Britetro_HomeDeviceModel device = findDeviceByAddress(fromAddress);
                // The on/off state is parsed from the status bytes depending on the model type
                if (device != null) {
                    byte[] payload = vendorStatusMessage.getStatusValue();
                    // An empty or missing payload skips the switch update; the forwarding step
                    // below checks the payload again and returns.
                    if (payload != null && payload.length > 0) {
                        int switchValue;
                        Britetro_HomeDeviceModel targetDevice = device;
                        // Each model type keeps its on/off state in a different part of the
                        // payload; every branch reduces it to 0 or 1.
                        if (TextUtils.equals(device.getModelTypeId(), "24")) {
                            switchValue = (payload[0] & 0x30) > 0 ? 1 : 0;
                        } else if (TextUtils.equals(device.getModelTypeId(), "4") ||
                                TextUtils.equals(device.getModelTypeId(), "34") ||
                                TextUtils.equals(device.getModelTypeId(), "49") ||
                                device.isCurtain()) {
                            switchValue = payload[1] > 0 ? 1 : 0;
                        } else if (TextUtils.equals(device.getModelTypeId(), "2") ||
                                TextUtils.equals(device.getModelTypeId(), "17")) {
                            // The second byte is read only when the payload has at least two
                            // bytes; either byte having one of the masked bits set counts as on.
                            switchValue = (payload[0] & 0x11) > 0 || payload.length >= 2 && (payload[1] & 0x11) > 0 ? 1 : 0;
                        } else if (device.isACGateway() && payload.length >= 4) {
                            // The AC gateway reports the mesh address of its sub-device in the first two bytes
                            int meshAddr = ((payload[0] & 0xFF) << 8) | (payload[1] & 0xFF);
                            // The sub-device is the device whose parent record id equals this
                            // gateway's holder id and whose primary address equals the decoded
                            // address. For example, first bytes 0x01 and 0x23 give address 0x0123.
                            String parentId = device.getDeviceHolderID();
                            List<Britetro_HomeDeviceModel> devices = getDeviceList();
                            Britetro_HomeDeviceModel model = null;
                            if (devices != null && !devices.isEmpty()) {
                                for (int i = 0; i < devices.size(); i++) {
                                    Britetro_HomeDeviceModel deviceModel = devices.get(i);
                                    if (TextUtils.equals(String.valueOf(deviceModel.getParentDeviceRecordId()), parentId) && deviceModel.getMeshPrimaryAddress() == meshAddr) {
                                        model = deviceModel;
                                        break;
                                    }
                                }
                            }
                            if (null != model) {
                                targetDevice = model;
                                // The low bit of the third byte is the sub-device's switch state,
                                // and the sub-device, not the gateway, receives the update.
                                switchValue = payload[2] & 0x01;
                                AppLogger.log("空调网关开光状态上报 ==== 地址是 : " + Integer.toHexString(meshAddr) + "  &&& 开关状态 ： " + switchValue);
                                // The byte is sign-extended before the shift, so the test is true
                                // exactly when its top bit is set: 0x80 becomes -128, shifts to
                                // -1, and masks to 255.
                                boolean subConnected = (payload[3] >> 7 & 0xff) > 0;
                                MeshController.InstanceHolder.instance.localOnline.put(model.getMeshPrimaryAddress(), subConnected);
                            } else {
                                // No matching sub-device: the value 0 is applied to the gateway
                                // itself, since targetDevice still holds it.
                                switchValue = 0;
                            }
                        } else {
                            // Temperature control devices use the low bit of the third byte;
                            // others use the top bit of the first, so a first byte of 0x80 gives 1
                            // and 0x7F gives 0.
                            if (device.isTemperatureControlDevice()) {
                                switchValue = payload[2] & 0x01;
                            } else {
                                switchValue = (payload[0] & 0xFF) >> 7;
                            }
                        }
                        // Index 0xFF makes applySwitchToDevice write the value into every switch
                        // property of the device.
                        updateDeviceSwitch(targetDevice, switchValue, 0xFF, System.currentTimeMillis(), false, false);
                    }
                }
                // Forwarding step: the device is looked up again, and the report is skipped when
                // it equals MeshController's cached status for the address or repeats the last
                // record within two minutes.
                Britetro_HomeViewModel finalViewModel = Britetro_HomeViewModel.this;
                Britetro_HomeDeviceModel finalDeviceModel = findDeviceByAddress(fromAddress);
                if (finalDeviceModel != null) {
                    byte[] paramBytes = vendorStatusMessage.getStatusValue();
                    if (paramBytes == null || paramBytes.length <= 0) {
                        return;
                    }
                    // The payload is compared and forwarded as a hex string.
                    String paramsEns = ByteUtils.bytesToHex(paramBytes);
                    // The cached entry for this address in MeshController's status cache; an equal
                    // payload ends the handling.
                    String lastSn = MeshController.InstanceHolder.instance.statusCache.get(fromAddress);
                    StatusRecord lastRecord = null;
                    if (reportRecords != null) {
                        for (int i = 0; i < reportRecords.size(); i++) {
                            StatusRecord item = reportRecords.get(i);
                            if (item.address == fromAddress) {
                                lastRecord = item;
                                break;
                            }
                        }
                    }
                    if (TextUtils.equals(paramsEns, lastSn)) {
                        return;
                    }
                    // The same status reported again within two minutes is skipped
                    if (lastRecord != null && TextUtils.equals(lastRecord.payload, paramsEns)) {
                        long lastTime = lastRecord.timestamp;
                        if (System.currentTimeMillis() - lastTime <= 2 * 60 * 1000) {
                            return;
                        }
                    }

                    // Only mesh devices forward the raw report, and only while the repository
                    // reports no online mesh gateway.
                    boolean hasSensor = DeviceRepository2.getInstance().hasOnlineMeshGateway();
                    if (finalDeviceModel.isMeshDevice() && !hasSensor) {
                        ArrayList<String> params = new ArrayList<>();
                        // The fixed prefix and the hex payload form one string, sent as a
                        // one-element JSON list; HomeHistoryCallback receives the previous record,
                        // address and payload for the reply.
                        params.add(String.format("%s%s", "D3F909000710", paramsEns));
                        MeshController.InstanceHolder.instance.meshRequest.reportRawMeshProps(finalDeviceModel.getDeviceID(), JsonUtils.toJson(params), fromAddress, new HomeHistoryCallback(finalViewModel, lastRecord, fromAddress, paramsEns));
                    }
                }
            } else if (vendorStatusMessage.getModelAttr() == 0x1008) {
                // Model attribute 0x1008: the raw parameters go through MeshStatusSubscriber, each
                // emission is mapped by DeviceIdMapper, results reach SwitchPropertiesConsumer and
                // errors LogErrorConsumer.
                Britetro_HomeViewModel finalViewModel = Britetro_HomeViewModel.this;
                byte[] param = vendorStatusMessage.getParams();
                Britetro_HomeDeviceModel deviceModel = findDeviceByAddress(fromAddress);
                if (deviceModel != null) {
                    // No scheduler is set, so the chain subscribes on the thread that delivered
                    // the mesh callback; the disposable joins the inherited disposables so the
                    // work can be disposed with the view model.
                    Disposable disposable = new ObservableCreate<>(new MeshStatusSubscriber(finalViewModel, param, deviceModel, fromAddress))
                            .flatMap(new DeviceIdMapper(finalViewModel, deviceModel), false, Integer.MAX_VALUE)
                            .subscribe(new SwitchPropertiesConsumer(finalViewModel, deviceModel), LogErrorConsumer.INSTANCE, Functions.EMPTY_ACTION, Functions.emptyConsumer());
                    finalViewModel.disposables.add(disposable);
                }
            }
        }
    };

    public Britetro_WeatherRepository weatherRepository;
    public HouseManager homeSessionManager;
    public Britetro_IntelligentRepository intelligentRepository;
    /**
     * Kept in a field so onCleared can remove the same observer the constructor attached with
     * observeForever.
     */
    public final Observer<List<Britetro_HomeRoomModel>> roomObserver;

    public Britetro_HomeViewModel(Application application) {
        super(application);
        new MutableLiveData<>();
        // Registration is needed for the @Subscribe handlers below; onCleared unregisters.
        EventBus.getDefault().register(this);
        weatherRepository = Britetro_WeatherRepository.getInstance(new Britetro_WeatherDataSource());
        homeSessionManager = HouseManager.initInstance(new HouseApiSession());
        intelligentRepository = Britetro_IntelligentRepository.getInstance(new Britetro_IntelligentDataSource());
        roomObserver = new RoomListObserver2(this);
        // observeForever is not bound to a lifecycle, so this observer stays attached until
        // onCleared removes it.
        roomListLiveData.observeForever(roomObserver);
        // MeshController keeps a reference to this view model until onCleared sets it back to
        // null.
        MeshController.InstanceHolder.instance.homeViewModel = this;
    }

    /**
     * Publishes the first firmware update that can be installed: the one of the connected proxy device first,
     * otherwise one of a device that is reachable.
     */
    public static void checkFirmwareUpdate(Britetro_HomeViewModel model, List list) {
        // A null list publishes nothing; a version counts as an update when its new and current
        // firmware strings differ.
        if (list == null) {
            return;
        }
        MeshController controller = MeshController.InstanceHolder.instance;
        // While logged in through a proxy, the device at the direct connection address is checked
        // first, so its update wins over any other.
        if (controller.isProxyLogin2()) {
            Britetro_HomeDeviceModel connectedDevice = model.findDeviceByAddress(controller.getDirectDeviceAddress2());
            if (connectedDevice != null) {
                for (ArgDeviceVersion version : (List<ArgDeviceVersion>) list) {
                    if (TextUtils.equals(version.getDeviceId(), connectedDevice.getDeviceID())
                            && !TextUtils.equals(version.getNewFirmwareVersion(), version.getCurrentFirmwareVersion())) {
                        model.hasPendingFirmwareUpdate = true;
                        // The pair holds the chosen version and the size of the whole list,
                        // including entries without a new firmware version.
                        model.firmwareUpdateLiveData.postValue(Pair.create(version, list.size()));
                        return;
                    }
                }
            }
        }
        // Fallback: the first version in list order with a new firmware whose device is known to
        // the repository and reachable is published.
        for (ArgDeviceVersion version : (List<ArgDeviceVersion>) list) {
            if (TextUtils.equals(version.getNewFirmwareVersion(), version.getCurrentFirmwareVersion())) {
                continue;
            }
            ArgDevice device = model.deviceManager.getDevice2(version.getDeviceId());
            // Reachable means low-power, or a non-gateway mesh device online in MeshController, or
            // online in its own flag; && binds tighter than ||, so these are three alternatives.
            if (device != null && (device.isLowPowerDevice()
                    || device.isMeshDevice() && !device.isGateway()
                    && MeshController.InstanceHolder.instance.isOnline(device.getMeshPrimaryAddress())
                    || device.isOnline())) {
                model.hasPendingFirmwareUpdate = true;
                model.firmwareUpdateLiveData.postValue(Pair.create(version, list.size()));
                return;
            }
        }
    }

    /**
     * Returns the LiveData's current list, which is null before the first load; several methods
     * copy it before iterating.
     */
    public List<Britetro_HomeDeviceModel> getDeviceList() {
        return devicesLiveData.getValue();
    }

    public String getFloorName(int floor) {
        // Returns the name of the first floor with this number, or an empty string when floors are
        // not loaded or none matches.
        String floorName = "";
        if (floorListLiveData.getValue() != null) {
            List<Britetro_HomeFloorModel> floorModels = floorListLiveData.getValue();
            for (Britetro_HomeFloorModel model : floorModels) {
                if (model.getFloor() == floor) {
                    floorName = model.getFloorName();
                    break;
                }
            }
        }
        return floorName;
    }

    /**
     * Update the devices in the group to ui.
     */
    public void updateGroupDevices(int groupId) {
        Britetro_MeshGroupModel targetGroupModel = null;
        if (meshGroups != null) {
            // There is no break, so when several groups share the id the last one is used.
            for (Britetro_MeshGroupModel model : meshGroups) {
                if (model.getGroupId() == groupId) {
                    targetGroupModel = model;
                }
            }
        }

        if (targetGroupModel == null) {
            return;
        }
        List<String> groupDeviceIds = targetGroupModel.getGroupDeviceIds();
        List<Britetro_HomeDeviceModel> groupDeviceList = new ArrayList<>();
        if (groupDeviceIds != null) {
            // Devices follow the group's id order; ids without a device in the current list are
            // dropped, and an empty list is posted when the group has no ids.
            for (String id : groupDeviceIds) {
                List<Britetro_HomeDeviceModel> allDevices = getDevicesOrEmpty();
                Britetro_HomeDeviceModel deviceModel = null;
                if (allDevices != null) {
                    for (Britetro_HomeDeviceModel model : allDevices) {
                        if (model.isContainDeviceId(id)) {
                            deviceModel = model;
                            break;
                        }
                    }
                }

                if (deviceModel != null) {
                    groupDeviceList.add(deviceModel);
                }
            }
        }
        groupDevicesLiveData.postValue(groupDeviceList);
    }

    /**
     * Searches the given list rather than the LiveData, so it works on a house detail that has not
     * been published yet; null or empty input gives null.
     */
    public final Britetro_HomeRoomModel findRoomInList(List<Britetro_HomeRoomModel> roomLists, String roomId) {
        if (roomLists == null || roomLists.isEmpty()) {
            return null;
        }
        for (Britetro_HomeRoomModel model : roomLists) {
            if (TextUtils.equals(model.getRoomID(), roomId)) {
                return model;
            }
        }
        return null;
    }

    /**
     * Compares the holder id with the decimal string of the number; for example, 42 matches a
     * device whose holder id is "42".
     */
    public Britetro_HomeDeviceModel findDeviceByHolderId(int holderId) {
        List<Britetro_HomeDeviceModel> devices = getDeviceList();
        if (devices != null && !devices.isEmpty()) {
            for (int i = 0; i < devices.size(); i++) {
                Britetro_HomeDeviceModel device = devices.get(i);
                if (TextUtils.equals(device.getDeviceHolderID(), String.valueOf(holderId))) {
                    return device;
                }
            }
        }
        return null;
    }

    /**
     * Maps a mesh address to the switch property at the same position in the map's iteration
     * order. For example, with addresses [0x20, 0x21] and two properties, 0x21 gives the second
     * entry; a null address, an unknown one, or a position past the last property gives null.
     */
    public final Map.Entry<String, String> findSwitchEntry(Britetro_HomeDeviceModel item, Integer meshAddress) {
        if (meshAddress == null) {
            return null;
        }
        int addrIndex = item.getMeshAddressList().indexOf(meshAddress);
        if (addrIndex < 0) {
            return null;
        }
        Set<Map.Entry<String, String>> itemSet = item.getSwitchProperty().entrySet();
        if (addrIndex >= itemSet.size()) {
            return null;
        }
        List<Map.Entry<String, String>> itemList = new ArrayList<>(itemSet);
        return itemList.get(addrIndex);
    }

    /**
     * Builds the room page's items: visible groups, then filtered devices, then authorized login
     * devices, with a switch mode item and a scene header inserted at the front; the header is
     * inserted last, so it ends up first.
     */
    public List<ItemTyped> buildRoomItems(String id) {
        ArrayList<ItemTyped> itemTyps = new ArrayList<>();
        Britetro_HomeRoomModel roomModel = findRoomModelById(id);

        boolean hasMeshControl = true;
        Britetro_MeshGroupModel wholeModel = null;
        List<Britetro_MeshGroupModel> itemCategoryModels = new ArrayList<>();

        // The current floor's network key, used below to hide mesh devices of other networks.
        String netKey = homeSessionManager.getFloorNetKey();

        if (roomModel != null) {
            if (roomModel.getGroupModels() != null) {
                List<Britetro_MeshGroupModel> linkedList = roomModel.getGroupModels();
                List<Britetro_HomeDeviceModel> roomDevices = devicesLiveData.getValue();

                // Copies guard against null values and against the LiveData lists being replaced
                // while the loops run.
                List<Britetro_MeshGroupModel> tempGroupList = new ArrayList<>(linkedList == null ? Collections.emptyList() : linkedList);
                ArrayList<Britetro_HomeDeviceModel> devicesListAll = new ArrayList<>(roomDevices == null ? Collections.emptyList() : roomDevices);

                // A group is on when one of its devices is on
                if (!devicesListAll.isEmpty() && !tempGroupList.isEmpty()) {
                    for (Britetro_MeshGroupModel group : tempGroupList) {
                        // Each group is reset to off before the scan, so a group with no member
                        // currently on, or with no member ids, ends up off.
                        group.setOnOff(false);
                        if (group.getGroupDeviceIds() == null || group.getGroupDeviceIds().isEmpty()) {
                            continue;
                        }
                        // The labelled break stops at the first device that is on and belongs to
                        // the group, since one such device is enough.
                        l1:
                        for (Britetro_HomeDeviceModel device : devicesListAll) {
                            if (device.isPropertySwitchOn()) {
                                for (String groupDevId : group.getGroupDeviceIds()) {
                                    if (device.isContainDeviceId(groupDevId)) {
                                        group.setOnOff(true);
                                        break l1;
                                    }
                                }
                            }
                        }
                    }
                }

                List<ItemTyped> tempAdd = new ArrayList<>();
                if (roomModel.getGroupModels() != null) {
                    // A snapshot so the room's group list can change during the loop without
                    // breaking it.
                    CopyOnWriteArrayList<Britetro_MeshGroupModel> itemList = new CopyOnWriteArrayList<>(roomModel.getGroupModels());

                    // The room lighting group and the category groups are remembered for the
                    // device filter below even when they are hidden; with several room lighting
                    // groups the last one is kept.
                    for (Britetro_MeshGroupModel item : itemList) {
                        if (item.isRoomLightingGroup()) {
                            wholeModel = item;
                        } else if (item.isCategoryGroup()) {
                            itemCategoryModels.add(item);
                        }
                        /**
                         * Room lighting and category groups with at most one device are not shown
                         */
                        if (item.getDeviceCount() <= 1 && (item.isCategoryGroup() || item.isRoomLightingGroup())) {
                            continue;
                        }
                        tempAdd.add(item);
                    }

                }
                itemTyps.addAll(tempAdd);

            }

            if (roomModel.getDeviceModels() != null) {
                List<Britetro_HomeDeviceModel> itemDeviceList = roomModel.getDeviceModels();
                for (Britetro_HomeDeviceModel deviceItem : itemDeviceList) {
                    // Devices of model AIS_P5 never appear on the room page.
                    if (TextUtils.equals(deviceItem.getModel(), "AIS_P5")) {
                        continue;
                    }

                    /**
                     * A lighting device covered by both the room lighting group and a category group is not shown
                     */
                    if (deviceItem.isLightingDevice() && homeSessionManager.isRoomGroupSupported()) {
                        boolean isInRoomLightingGroup = false;

                        if (wholeModel != null) {
                            List<String> roomLightIds = wholeModel.getGroupDeviceIds();
                            // Membership in the room lighting group counts only when that group
                            // has more than one device id.
                            if (roomLightIds != null && roomLightIds.size() > 1) {
                                for (String item : roomLightIds) {
                                    if (deviceItem.isContainDeviceId(item)) {
                                        isInRoomLightingGroup = true;
                                        break;
                                    }
                                }
                            }
                        }

                        // The first category group that holds the device decides
                        boolean isInCategoryList = false;
                        if (!itemCategoryModels.isEmpty()) {
                            l1:
                            for (Britetro_MeshGroupModel categoryItem : itemCategoryModels) {
                                List<String> roomLightIds = categoryItem.getGroupDeviceIds();
                                if (roomLightIds != null) {
                                    for (String inItem : roomLightIds) {
                                        if (deviceItem.isContainDeviceId(inItem)) {
                                            // Membership counts only when that first category
                                            // group has more than one device; for example, a
                                            // category group of one device leaves the device
                                            // visible.
                                            isInCategoryList = categoryItem.getDeviceCount() > 1;
                                            break l1;
                                        }
                                    }
                                }
                            }
                        }

                        if (isInRoomLightingGroup && isInCategoryList) {
                            continue;
                        }
                    }


                    /**
                     * The all devices rooms show every device
                     */
                    if (TextUtils.equals(id, "99") || TextUtils.equals(id, "-199")) {
                        itemTyps.add(deviceItem);
                    } else {
                        /**
                         * Mesh devices of another network are hidden, except AC gateway sub-devices
                         */
                        if (!TextUtils.isEmpty(deviceItem.getNetKey()) && deviceItem.isMeshDevice()
                                && !deviceItem.isACGatewaySubDevice() && !TextUtils.equals(deviceItem.getNetKey(), netKey)) {
                            continue;
                        }
                        itemTyps.add(deviceItem);
                    }
                }
            }

            // Authorized login devices are added without any of the filters above.
            if (roomModel.getAuthorizedLoginDeviceModels() != null) {
                List<Britetro_HomeDeviceModel> item2 = roomModel.getAuthorizedLoginDeviceModels();
                itemTyps.addAll(item2);
            }
        }

        roomModel = findRoomModelById(id);
        // A device counts as a switching device when its switch property map is not empty.
        boolean hasSwitchDevice = false;
        if (roomModel != null) {
            if (roomModel.getDeviceModels() != null) {
                for (Britetro_HomeDeviceModel itemModel : roomModel.getDeviceModels()) {
                    if (itemModel.getSwitchProperty().size() > 0) {
                        hasSwitchDevice = true;
                        break;
                    }
                }
            }
        }

        /**
         * With switching devices, add switch modes
         */
        if (hasSwitchDevice && !TextUtils.equals("99", id) && !TextUtils.equals("-199", id)) {
            if (!homeSessionManager.isRoomGroupSupported()) {
                // The switch mode item appears only when room groups are not supported, and only
                // for rooms other than "99" and "-199".
                itemTyps.add(0, new Britetro_HomeSwitchMode());
            }
        }

        /**
         * Whether the list holds a mesh device (not a gateway or type 30/31) or a room lighting or category group with devices
         */
        hasMeshControl = false;
        // The scan stops at the first qualifying item; an item that is neither a device nor a
        // group model is skipped.
        for (ItemTyped item : itemTyps) {
            if (item instanceof Britetro_HomeDeviceModel) {
                Britetro_HomeDeviceModel itemDevice = (Britetro_HomeDeviceModel) item;
                if (!itemDevice.isMeshDevice()) {
                    continue;
                }
                String modelTypeId = itemDevice.getModelTypeId();
                if ("30".equals(modelTypeId) || "31".equals(modelTypeId) || itemDevice.isGateway()) {
                    continue;
                }
            } else {
                if (!(item instanceof Britetro_MeshGroupModel)) {
                    continue;
                }
                Britetro_MeshGroupModel groupModel = (Britetro_MeshGroupModel) item;
                if (!groupModel.isRoomLightingGroup() && !groupModel.isCategoryGroup() || groupModel.getDeviceCount() <= 0) {
                    continue;
                }
            }
            hasMeshControl = true;
            break;
        }

        // Top-level scenes of this room; sub-scenes are left out and an unknown room has none.
        Britetro_HomeRoomModel sceneRoom = findRoomModelById(id);
        List<ArgMeshSceneInfo> originScenes;
        if (sceneRoom != null) {
            originScenes = sceneRoom.getMeshSceneInfos();
        } else {
            originScenes = Collections.emptyList();
        }
        ArrayList<ArgMeshSceneInfo> temps = new ArrayList<>();
        if (originScenes != null) {
            for (ArgMeshSceneInfo scene : originScenes) {
                if (!scene.isSubScene()) {
                    temps.add(scene);
                }
            }
        }
        // The header appears when there is a top-level scene, or when the room has mesh control
        // and is neither "-199" nor "99"; for example, room "99" with mesh devices but no scenes
        // gets no header.
        if (!temps.isEmpty() || (hasMeshControl && !"-199".equals(id) && !"99".equals(id))) {
            itemTyps.add(0, new Britetro_HomeSceneModel(temps, hasMeshControl));
        }
        return itemTyps;
    }

    /**
     * Returns the room's on group info or off group info, or null for an unknown room.
     */
    public ArgRoomInfo.GroupInfo getGroupInfo(String roomId, boolean onOff) {
        Britetro_HomeRoomModel roomModel = findRoomModelById(roomId);
        if (roomModel != null) {
            if (onOff) {
                return roomModel.getOnGroupInfo();
            } else {
                return roomModel.getOffGroupInfo();
            }
        }
        return null;
    }

    /**
     * Creates the list holding only the all devices room.
     */
    public List<Britetro_HomeRoomModel> createAllDeviceRooms() {
        // Room "-199" is also the one getCommonRoom returns.
        List<Britetro_HomeRoomModel> models = new ArrayList<>();
        models.add(new Britetro_HomeRoomModel("-199", getApplication().getString(R.string.all_device_room)));
        return models;
    }

    /**
     * Find room model with id.
     */
    public Britetro_HomeRoomModel findRoomModelById(String id) {
        // Falls back to the cached list only while the main list has no value; an empty main list
        // finds nothing.
        List<Britetro_HomeRoomModel> models = roomListLiveData.getValue();
        if (models == null) {
            models = cachedRoomListLiveData.getValue();
        }
        if (models != null && !models.isEmpty()) {
            for (Britetro_HomeRoomModel item : models) {
                if (TextUtils.equals(item.getRoomID(), id)) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * The room whose off, on, room or category group has this group address, or null.
     */
    public Britetro_HomeRoomModel findRoomByAddress(int groupAddress) {
        // Unlike findRoomModelById there is no cache fallback, and unlike findRoomByGroupAddress
        // it searches roomListLiveData rather than roomsLiveData.
        List<Britetro_HomeRoomModel> models = roomListLiveData.getValue();
        if (models == null) {
            return null;
        }
        for (Britetro_HomeRoomModel room : models) {
            for (ArgRoomInfo.GroupInfo info : new ArgRoomInfo.GroupInfo[]{room.getOffGroupInfo(), room.getOnGroupInfo(),
                    room.getRoomGroupInfo(), room.getCategoryGroupInfo()}) {
                if (info != null && info.getGroupAddress() == groupAddress) {
                    return room;
                }
            }
        }
        return null;
    }

    /**
     * Reloads the house list; the floor network key goes to FamilyListCallback along with this
     * view model.
     */
    public void reloadRoomState(String floorNetKey) {
        homeSessionManager.loadHouseList(new FamilyListCallback(this, floorNetKey));
    }

    /**
     * True as soon as one device matching any of the ids is online; null or empty ids, or no
     * devices, give false.
     */
    public boolean hasOnlineDevice(List<String> ids) {
        if (ids == null || ids.isEmpty()) {
            return false;
        }
        List<Britetro_HomeDeviceModel> devices = getDeviceList();
        if (devices == null || devices.isEmpty()) {
            return false;
        }

        for (String id : ids) {
            for (Britetro_HomeDeviceModel item : devices) {
                if (item.isContainDeviceId(id)) {
                    if (item.isOnline()) {
                        return true;
                    }
                }
            }

        }
        return false;
    }

    /**
     * Sends the switch properties of the given devices to a group address.
     */
    public void sendSwitchCommand(int address, List<String> groupDevices, boolean onOff) {
        // Builds one map of switch property keys to "1" or "0" from the ids and sends it to the
        // group address; null or empty ids send nothing.
        if (groupDevices == null || groupDevices.isEmpty()) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        // For each id, the first switch-capable device that has the id as a sub-device decides
        // which keys the id adds.
        for (String item : groupDevices) {
            Set<String> tempKeys = null;
            List<Britetro_HomeDeviceModel> allDevices = devicesLiveData.getValue();
            if (allDevices != null && !allDevices.isEmpty()) {
                for (Britetro_HomeDeviceModel deviceModel : allDevices) {
                    // Devices with switch control disabled, without switch properties, or without
                    // sub-devices are passed over.
                    if (!deviceModel.isSwitchControlEnabled() || deviceModel.getSwitchProperty() == null || deviceModel.isNoSubDevice()) {
                        continue;
                    }

                    ArgSubDevice subDevice = deviceModel.getSubDevice(item);
                    if (subDevice == null) {
                        continue;
                    }

                    // A single device contributes all its keys; a mesh device contributes the key
                    // at the sub-device's mesh address position; any other device contributes all
                    // keys when the sub-device key is empty, or the key at that 1-based position.
                    if (deviceModel.isSingleDevice()) {
                        tempKeys = deviceModel.getSwitchProperty().keySet();
                        break;
                    } else if (deviceModel.isMeshDevice()) {
                        Map.Entry<String, String> entry = findSwitchEntry(deviceModel, subDevice.getMeshAddress());
                        if (entry != null) {
                            // When the mesh address has no entry, the scan moves on to the next
                            // device.
                            tempKeys = new MeshSwitchKeySet(this, entry);
                            break;
                        }
                    } else {
                        if (TextUtils.isEmpty(subDevice.getDeviceKey())) {
                            tempKeys = deviceModel.getSwitchProperty().keySet();
                            break;
                        }
                        // For example, a sub-device key of "2" selects the second switch property;
                        // a key that does not parse to a positive number adds nothing.
                        int switchIndex = AppUtils.parseIntSafe(subDevice.getDeviceKey());
                        if (switchIndex > 0) {
                            Set<Map.Entry<String, String>> itemSet = deviceModel.getSwitchProperty().entrySet();
                            List<Map.Entry<String, String>> itemList = new ArrayList<>(itemSet);
                            Map.Entry<String, String> item2 = itemList.get(switchIndex - 1);
                            tempKeys = new ChannelSwitchKeySet(this, item2);
                            break;
                        }
                    }
                }
            }

            // Ids whose device is not found add no keys; a key reached from two ids is written
            // once, with the same value.
            if (tempKeys != null) {
                for (String key : tempKeys) {
                    params.put(key, onOff ? "1" : "0");
                }
            }
        }
        // The map is serialized to JSON and sent even when empty; for example, two matched
        // properties with onOff true both carry "1".
        MeshController.InstanceHolder.instance.modifyGroupProps(address, JsonUtils.toJson(params), null);
    }

    /**
     * Mesh devices are switched through the room's on or off group address with retries, and other
     * devices with switch properties through the cloud room command; a room with both kinds takes
     * both paths.
     */
    public void switchRoom(String roomId, boolean isOnOff) {
        // Address 0 means the room is unknown or has no group info for the requested state.
        int address = 0;
        Britetro_HomeRoomModel roomModel = findRoomModelById(roomId);
        List<Britetro_HomeDeviceModel> deviceModels = null;
        if (roomModel != null) {
            deviceModels = roomModel.getDeviceModels();
            if (isOnOff) {
                ArgRoomInfo.GroupInfo groupInfo = roomModel.getOnGroupInfo();
                if (groupInfo != null) {
                    address = groupInfo.getGroupAddress();
                }
            } else {
                ArgRoomInfo.GroupInfo groupInfo = roomModel.getOffGroupInfo();
                if (groupInfo != null) {
                    address = groupInfo.getGroupAddress();
                }
            }
        }
        if (deviceModels == null || deviceModels.isEmpty()) {
            return;
        }
        boolean hasMesh = false;
        boolean hasOther = false;
        // Without a proxy login the mesh path runs in offline mode.
        boolean isOffline = !MeshController.InstanceHolder.instance.isProxyLogin2();
        for (Britetro_HomeDeviceModel deviceModel : deviceModels) {
            if (deviceModel == null || deviceModel.isGateway()) {
                continue;
            }

            if (deviceModel.isMeshDevice()) {
                deviceModel.getMeshPrimaryAddress();
                hasMesh = true;
                // In offline mode the scan stops at the first mesh device, so devices after it do
                // not count toward hasOther.
                if (isOffline) {
                    break;
                }
            } else if (deviceModel.getSwitchProperty() == null) {
                continue;
            } else {
                hasOther = true;
            }
        }

        if (hasMesh) {
            // The group retry receives the floor's net id, the group address, the requested state
            // and the room's online device count.
            if (address > 0) {
                int onlineDeviceNum = roomModel.getOnlineDeviceCount();
                Math.ceil(onlineDeviceNum * 1.0 / 5.0);
                int netId = homeSessionManager.getFloorNetId();
                MeshController controller = MeshController.InstanceHolder.instance;
                controller.setRetry(String.valueOf(netId),
                        address, isOnOff, 255, 2,
                        onlineDeviceNum,
                        500L,
                        isOffline, true, null);

                // The group command is also reported to the house when logged in through a proxy
                // or when UDP sees the floor's gateway online; the current house id is passed as
                // the gateway id.
                if (!isOffline || UdpManager.SingletonHolder.instance.isGatewayOnline(netId)) {
                    String gwDevID = HouseManager.getInstance().currentHouseId;
                    String property = DeviceProperty.createProperty("Switch", isOnOff).getPropertyJson();
                    controller.meshRequest.reportExecuteLocalGroupOrDevice(gwDevID, address, property, null);
                }
            } else {
                // Without a group address, devices are retried one by one, limited to the ids
                // switchOneKeyDevices last read and to connected mesh devices.
                for (Britetro_HomeDeviceModel deviceModel : deviceModels) {
                    if (deviceModel == null || deviceModel.isGateway()) {
                        continue;
                    }
                    // pendingDeviceIds comes from the cached one-key list, so this branch does
                    // nothing until that list has been loaded.
                    if (pendingDeviceIds.contains(deviceModel.getDeviceID())) {
                        if (deviceModel.isMeshDevice() && deviceModel.isConnectedMesh()) {
                            MeshController.InstanceHolder.instance.setRetry(null, deviceModel.getMeshPrimaryAddress(), isOnOff, 255, 0, 1,
                                    1000L, isOffline, true, null);
                        }
                    }
                }

            }

            // When no cloud call follows, success is posted at once for the mesh path.
            if (!hasOther) {
                operationResultLiveData.postValue(Result2.success(""));
            }
        }

        if (hasOther) {
            int finalAddress = address;
            // On cloud success the state is mirrored locally through switchGroupDevices with the
            // same group address and events enabled.
            SimpleResultCallback<Object> callback = new SimpleResultCallback<Object>() {
                @Override
                public void onFailure(int code, String msg) {
                    operationResultLiveData.postValue(Result2.failure(code, msg));
                }

                @Override
                public void onSuccess(Object data) {
                    operationResultLiveData.postValue(Result2.success(data));
                    switchGroupDevices(finalAddress, isOnOff, -1L, true, false);
                }
            };
            HouseApiSession session = homeSessionManager.sdk;
            // GenericCallback ties the room command to the current house session before the
            // callback runs.
            ArgRoomManager.initialize().controlDeviceInRoom(roomId, isOnOff, new GenericCallback(session, false, callback));
        }
    }

    public final void switchOneKeyDevices(String id, boolean switchOn) {
        // The cache key joins the last login account, the house id and the room id.
        String houseId = HouseManager.getInstance().currentHouseId;
        String cacheKey = String.format("one_key_device_list_%s_%s_%s",
                AppUtils.getLastLoginAccount(), houseId, id);

        // An absent or empty cached list switches nothing.
        String historyListJson = MmkvStore.getHouseStore().getString(cacheKey);

        if (TextUtils.isEmpty(historyListJson)) {
            return;
        }
        List devList = (List) JsonUtils.fromJson(historyListJson, JsonUtils.getListType(JsonUtils.getMapType(String.class, String.class)));
        if (devList.isEmpty()) {
            return;
        }
        // The previous id set is replaced, not extended; each cached entry is a map from which
        // only "deviceId" is read.
        pendingDeviceIds.clear();
        for (Object item : devList) {
            Map map = (Map) item;
            String devID = (String) map.get("deviceId");
            pendingDeviceIds.add(devID);
        }
        if (devList instanceof ExArgHouseDetail) {
            restoreOffGroupInfo(id, (ExArgHouseDetail) devList);
            switchRoomWithNetwork(id, switchOn);
        } else {
            switchRoom(id, switchOn);
        }
    }

    /**
     * Results follow the order of the ids; each id takes the first device that contains it, so a
     * device holding two of the ids appears twice.
     */
    public final List<Britetro_HomeDeviceModel> findDevicesByIds(List<String> deviceIds) {
        List<Britetro_HomeDeviceModel> all = devicesLiveData.getValue();
        List<Britetro_HomeDeviceModel> tempAll = new ArrayList<>(all == null ? Collections.emptyList() : all);
        List<Britetro_HomeDeviceModel> result = new ArrayList<>();
        if (deviceIds == null || tempAll.isEmpty()) {
            return result;
        }
        for (String id : deviceIds) {
            Britetro_HomeDeviceModel device = null;
            for (Britetro_HomeDeviceModel item : tempAll) {
                if (item.isContainDeviceId(id)) {
                    device = item;
                    break;
                }
            }

            if (device != null) {
                result.add(device);
            }
        }
        return result;
    }

    /**
     * Searches the data of groupsLiveData and returns the first group with the address; no result
     * yet gives null.
     */
    public final Britetro_MeshGroupModel findGroupByAddress(int address) {
        if (groupsLiveData.getValue() != null) {
            List<Britetro_MeshGroupModel> meshGroupModels = groupsLiveData.getValue().data;
            if (meshGroupModels != null && !meshGroupModels.isEmpty()) {
                for (Britetro_MeshGroupModel model : meshGroupModels) {
                    if (model.getGroupAddress() == address) {
                        return model;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Checks the off, on, room and category group addresses of each room in roomsLiveData,
     * returning the first room with a match.
     */
    public final Britetro_HomeRoomModel findRoomByGroupAddress(int address) {
        List<Britetro_HomeRoomModel> groupModels = roomsLiveData.getValue();
        if (groupModels != null && !groupModels.isEmpty()) {
            for (Britetro_HomeRoomModel room : groupModels) {
                ArgRoomInfo.GroupInfo offGroupInfo = room.getOffGroupInfo();
                ArgRoomInfo.GroupInfo onGroupInfo = room.getOnGroupInfo();
                ArgRoomInfo.GroupInfo wholeGroupInfo = room.getRoomGroupInfo();
                ArgRoomInfo.GroupInfo categoryGroupInfo = room.getCategoryGroupInfo();
                if (offGroupInfo != null && offGroupInfo.getGroupAddress() == address) {
                    return room;
                }
                if (onGroupInfo != null && onGroupInfo.getGroupAddress() == address) {
                    return room;
                }
                if (wholeGroupInfo != null && wholeGroupInfo.getGroupAddress() == address) {
                    return room;
                }
                if (categoryGroupInfo != null && categoryGroupInfo.getGroupAddress() == address) {
                    return room;
                }
            }
        }

        return null;
    }

    /**
     * Copies the cycle execution status and count into the scene with the same id, in place; each
     * match posts and caches the whole list again.
     */
    public void updateSceneStatus(ArgMeshSceneInfo sceneInfo) {
        if (sceneInfo == null) {
            return;
        }
        List<ArgMeshSceneInfo> sceneInfos = sceneListLiveData.getValue();
        if (sceneInfos == null) {
            return;
        }
        for (int i = 0; i < sceneInfos.size(); i++) {
            ArgMeshSceneInfo info = sceneInfos.get(i);
            if (TextUtils.equals(info.getSceneId(), sceneInfo.getSceneId())) {
                info.setCycleSceneExecuteStatus(sceneInfo.getCycleSceneExecuteStatus());
                info.setCycleSceneExecuteNum(sceneInfo.getCycleSceneExecutedNum());
                sceneListLiveData.postValue(sceneInfos);
                SceneCache.Holder.instance.saveSceneList(
                        homeSessionManager.currentHouseId, ArgSceneInfo.ArgSceneType.Manual.getType(), sceneInfos);
            }
        }
    }

    /**
     * Assigns the scenes to their rooms and caches them.
     */
    public void updateScenes(List<ArgMeshSceneInfo> sceneInfos) {
        // A null argument posts an empty list, but the cache is still written with the argument.
        if (sceneInfos != null) {
            clearSceneInfos();
            if (roomListLiveData.getValue() != null) {
                for (ArgMeshSceneInfo item : sceneInfos) {
                    Britetro_HomeRoomModel rm;
                    // A scene with a known room id goes to that room, one with an empty or "0"
                    // room id goes to room "99", and one with another unknown id goes to no room.
                    if (!TextUtils.isEmpty(item.getRoomId()) && (rm = findRoomModelById(item.getRoomId())) != null) {
                        rm.addMeshSceneInfo(item);
                    } else if (TextUtils.isEmpty(item.getRoomId()) || TextUtils.equals(item.getRoomId(), "0")) {
                        Britetro_HomeRoomModel defaultRoom = findRoomModelById("99");
                        if (defaultRoom != null) {
                            defaultRoom.addMeshSceneInfo(item);
                        }
                    }


                    // Common scenes also go to room "-199", so such a scene can appear in two
                    // rooms.
                    if (item.isCommonScene()) {
                        Britetro_HomeRoomModel commonRoom = getCommonRoom();
                        if (commonRoom != null) {
                            commonRoom.addMeshSceneInfo(item);
                        }
                    }
                }
            }
            // Scenes are not assigned while roomListLiveData has no value, but the list is still
            // posted.
            sceneListLiveData.postValue(sceneInfos);
        } else {
            sceneListLiveData.postValue(Collections.emptyList());
        }
        SceneCache.Holder.instance.saveSceneList(homeSessionManager.currentHouseId, ArgSceneInfo.ArgSceneType.Manual.getType(), sceneInfos);
    }

    /**
     * Query current weather
     */
    public void queryWeather(double la, double lo, String province, String city, String district) {
        // Observers get a loading result first, then exactly one of failure or success.
        weatherLiveData.postValue(Result2.loading());
        weatherRepository.queryWeatherDetail(la, lo, new SimpleResultCallback<ArgWeatherInfo>() {
            @Override
            public void onFailure(int code, String msg) {
                weatherLiveData.postValue(Result2.failure(code, msg));
            }

            @Override
            public void onSuccess(ArgWeatherInfo weatherInfo) {
                // The place names are copied onto the weather info before conversion.
                weatherInfo.setProvince(province);
                weatherInfo.setCity(city);
                weatherInfo.setDistrict(district);
                Britetro_WeatherInfoModel model = Britetro_WeatherInfoModel.ofSuccess();
                model.copyValuesFrom(weatherInfo);
                weatherLiveData.postValue(Result2.success(model));
            }
        });
    }

    /**
     * Queries the weather at the location the home tab stored in HOME_CONFIG, under these place
     * names.
     */
    public void updateWeatherLocalData(String province, String city, String district) {
        PreferenceStore config = new PreferenceStore(getApplication(), "HOME_CONFIG");
        queryWeather(config.getDouble("WEATHER_LOCATION_LNG"), config.getDouble("WEATHER_LOCATION_LAT"), province, city, district);
    }

    public void resetGroupManualTimes() {
        // Handles ResetManualTimeEvent type 1; each group in groupsLiveData gets its last manual
        // refresh time reset, the timestamp applySwitchToGroup sets.
        Result2<List<Britetro_MeshGroupModel>> result = groupsLiveData.getValue();
        if (result == null) {
            return;
        }
        List<Britetro_MeshGroupModel> models = result.data;
        if (models == null || models.isEmpty()) {
            return;
        }
        for (Britetro_MeshGroupModel model : models) {
            model.resetLastManualRefreshTime();
        }
    }

    /**
     * Switches to the mesh network of the given floor.
     */
    public void switchNetwork(int seq) {
        // Selecting the floor already current does nothing.
        if (homeSessionManager.currentFloor == seq) {
            return;
        }
        homeSessionManager.setCurrentFloor(seq);
        netIdLiveData.postValue(seq);
        String currentNetKey = homeSessionManager.getFloorNetKey();
        // When the new floor's key belongs to the network already in use, only the floor and
        // netIdLiveData change.
        if (BleMeshController.getInstance().isSameNetwork(currentNetKey)) {
            return;
        }
        // The mesh controller is made idle before its keys are replaced.
        BleMeshController.getInstance().idle(true);
        String currentAppKey = homeSessionManager.getFloorAppKey();
        String houseKey = homeSessionManager.currentHouseId;
        // The network id is the house id and the floor sequence joined by an underscore; for
        // example, house "h1" and floor 2 give "h1_2".
        String newNetId = String.format("%s_%d", houseKey, Integer.valueOf(seq));
        // When the keys cannot be updated directly, the switch goes through MeshIvSnSource and
        // then MeshNetworkSetup2.
        if (!BleMeshController.getInstance().updateNetworkNetKeyAndAppKey(newNetId, currentNetKey, currentAppKey)) {
            Disposable disposable = new ObservableCreate<>(new MeshIvSnSource(this))
                    .subscribeOn(Schedulers.computation())
                    .subscribe(new MeshNetworkSetup2(this, currentNetKey, currentAppKey, newNetId, seq, houseKey),
                            SetFloorErrorConsumer.INSTANCE, Functions.EMPTY_ACTION, Functions.emptyConsumer());
            disposables.add(disposable);
        } else {
            // Direct path: the sequence is stored, the floor's nodes are registered, and a proxy
            // connection is dropped so the reconnect starts on the new network.
            MeshController controller = MeshController.InstanceHolder.instance;
            controller.seq = seq;
            homeSessionManager.registerMeshNodes(currentNetKey);
            if (controller.isProxyLogin2()) {
                controller.disconnect2();
            }
            controller.autoConnect2();
        }
    }

    /**
     * Builds the group models and assigns them to their rooms.
     */
    public final synchronized void bindGroupsToRooms(List<Britetro_HomeRoomModel> roomModels,
                                                     List<ArgMeshGroup> groups, boolean needNotify) {
        // Synchronized on this view model; refreshRooms also calls it inside a block synchronized
        // on the same object, which Java allows because locks are re-entrant.
        List<Britetro_MeshGroupModel> analyzer = new ArrayList<>();
        //Clean up first
        for (Britetro_HomeRoomModel model : roomModels) {
            // Group lists of all rooms are cleared before rebuilding, so groups removed on the
            // server disappear.
            List<Britetro_MeshGroupModel> groupModels = model.getGroupModels();
            if (groupModels != null) {
                groupModels.clear();
            }
        }
        // Each mesh group becomes a group model with its member device ids and member addresses
        // added in the same order.
        for (ArgMeshGroup group : groups) {
            Britetro_MeshGroupModel groupModel = new Britetro_MeshGroupModel();
            groupModel.setGroupId(group.getId());
            groupModel.setGroupAddress(group.getGroupAddress());
            groupModel.setGroupName(group.getGroupName());
            groupModel.setTag(group.getTag());
            groupModel.setPic(group.getPic());
            groupModel.setType(group.getType());
            groupModel.setModelTypeId(group.getModelTypeId());
            groupModel.setModelTypeTopId(group.getModelTypeTopId());
            groupModel.setDeviceCount(group.getDeviceCount());
            groupModel.setRoomId(group.getRoomId());
            groupModel.setRoomName(group.getRoomName());
            groupModel.setIsCommonGroup(group.getIsCommonGroup());
            groupModel.setNetKey(group.getNetKey());
            groupModel.setNetId(group.getNetId());
            List<ArgMeshGroup.MeshGroupDevice> items = group.getBritetroMeshGroupDeviceList();
            if (items != null) {
                for (ArgMeshGroup.MeshGroupDevice item : items) {
                    groupModel.addGroupDeviceId(item.getDeviceId());
                    groupModel.addGroupDeviceAddr(item.getAddr());
                }
            }

            Britetro_HomeRoomModel roomModel;
            // A group with a known room id goes to that room; one with an empty or unknown id goes
            // to room "99".
            if (!TextUtils.isEmpty(groupModel.getRoomId()) && (roomModel = findRoomInList(roomModels, groupModel.getRoomId())) != null) {
                roomModel.addGroupModels(groupModel);
            } else {
                Britetro_HomeRoomModel defaultRoom = findRoomInList(roomModels, "99");
                if (defaultRoom != null) {
                    defaultRoom.addGroupModels(groupModel);
                }
            }

            // A common group also goes to room "-199", so one model can be attached to two rooms.
            if (groupModel.isCommonGroup()) {
                Britetro_HomeRoomModel commonRoom = findRoomInList(roomModels, "-199");
                if (commonRoom != null) {
                    commonRoom.addGroupModels(groupModel);
                }
            }
            analyzer.add(groupModel);
        }
        // meshGroups is replaced with the new list as a whole, not merged.
        meshGroups = analyzer;
        // loadHomeData passes false because the detail is published later in its chain;
        // refreshRooms passes true to post fresh group states.
        if (needNotify) {
            updateGroupSwitchStates(getDevicesOrEmpty(), analyzer);
        }
    }

    /**
     * value 1 means on and any other value off; for example, 2 switches off.
     */
    public void updateDeviceSwitch(Britetro_HomeDeviceModel device, int value, int switchIndex, long time, boolean ignoreTimeInterval, boolean checkCloudOnline) {
        if (device == null) return;
        // A report inside the device's refresh interval is dropped unless ignoreTimeInterval is
        // set.
        updateDeviceSwitchState(device, switchIndex, value == 1, time, ignoreTimeInterval);
        // With checkCloudOnline, a mesh device gets its Switch properties set to the value and its
        // whole property map reported through MeshController.
        if (checkCloudOnline) {
            DeviceRepository2.getInstance().hasOnlineMeshGateway();
            if (device.isMeshDevice()) {
                if (device.getSwitchProperty() != null) {
                    for (String key : device.getSwitchProperty().keySet()) {
                        //Only matching Switch property names
                        if (SwitchKey.isSwitchProperty(key)) {
                            device.getSwitchProperty().put(key, String.valueOf(value));
                        }
                    }
                }
                String params = JsonUtils.toJson(device.getSwitchProperty());
                MeshController.InstanceHolder.instance.reportProps(device.getDeviceID(), params, null);
            }
        }
    }

    /**
     * With room group support every device is switched, otherwise only devices that support
     * one-key on/off; withEvent is passed on as the flag that ignores the refresh interval.
     */
    public final List<Britetro_HomeDeviceModel> switchDevicesOneKey(List<Britetro_HomeDeviceModel> targetDevices, boolean on, long now, boolean withEvent, boolean canOneKey) {
        List<Britetro_HomeDeviceModel> changedDevices = new ArrayList<>();
        boolean isRoomGroupSupported = homeSessionManager.isRoomGroupSupported();
        for (Britetro_HomeDeviceModel device : targetDevices) {
            if (device == null) {
                continue;
            }
            // Index 0xFF writes every switch property; the result lists only the devices
            // applySwitchToDevice accepted.
            if (isRoomGroupSupported || device.isSupportOneKeyOnOff()) {
                if (applySwitchToDevice(device, 0xFF, on, now, withEvent)) {
                    changedDevices.add(device);
                }
            }
        }
        return changedDevices;
    }

    /**
     * Applies a reported switch state to a device and refreshes the groups.
     */
    public void updateDeviceSwitchState(Britetro_HomeDeviceModel device, int index, boolean value, long currentTime, boolean force) {
        // Nothing is posted when the device cannot switch or the report falls inside the refresh
        // interval.
        if (applySwitchToDevice(device, index, value, currentTime, force)) {
            List<Britetro_HomeDeviceModel> all = devicesLiveData.getValue();
            ArrayList<Britetro_HomeDeviceModel> devices = new ArrayList<>(all == null ? Collections.emptyList() : all);
            device.isPropertySwitchOn();
            // Group id 0 as the changed group lets every group be recomputed, except one whose id
            // is 0.
            List<Britetro_MeshGroupModel> changedGroups = collectGroupsToUpdate(0, devices, currentTime, force, true);
            changedDevicesLiveData.postValue(Collections.singletonList(device));
            if (!changedGroups.isEmpty()) {
                changedGroupsLiveData.postValue(changedGroups);
            }
        }
    }

    /**
     * Applies a switch state to a group or room address and to its devices.
     */
    public void switchGroupDevices(int address, boolean on, long time, boolean withEvent, boolean canOneKey) {
        // An empty device list ends the method before any group or room is touched.
        List<Britetro_HomeDeviceModel> all = devicesLiveData.getValue();
        ArrayList<Britetro_HomeDeviceModel> devices = new ArrayList<>(all == null ? Collections.emptyList() : all);
        if (devices.isEmpty()) {
            return;
        }
        List<String> groupDeviceIds = null;
        // A group address switches that group; otherwise the room whose group has this address is
        // looked up.
        Britetro_MeshGroupModel groupModel = findGroupByAddress(address);
        if (groupModel != null) {
            if (!applySwitchToGroup(groupModel, on, time, withEvent)) {
                return;
            }
            groupDeviceIds = groupModel.getGroupDeviceIds();
        } else {
            // A room found through its room or category group address has its state set but no
            // device ids, so the method returns after that.
            Britetro_HomeRoomModel room = findRoomByGroupAddress(address);
            if (room != null) {
                room.setOnOff(on);
                ArgRoomInfo.GroupInfo groupOffInfo = room.getOffGroupInfo();
                ArgRoomInfo.GroupInfo groupOnInfo = room.getOnGroupInfo();
                if (groupOffInfo != null && groupOffInfo.getGroupAddress() == address) {
                    groupDeviceIds = room.getDeviceIds();
                } else if (groupOnInfo != null && groupOnInfo.getGroupAddress() == address) {
                    groupDeviceIds = room.getDeviceIds();
                }
            }
        }

        ArrayList<Britetro_MeshGroupModel> changedGroups = new ArrayList<>();
        if (groupModel != null) {
            changedGroups.add(groupModel);
        }
        // Returning here skips posting changedGroups, even when a group was switched above.
        if (groupDeviceIds == null || groupDeviceIds.isEmpty()) {
            return;
        }
        List<Britetro_HomeDeviceModel> groupDevices = findDevicesByIds(groupDeviceIds);
        // With events, pending status changes are cancelled and the devices are switched locally;
        // without, a status change event is passed to DeviceSwitchStatusManager for each one-key
        // device.
        if (withEvent) {
            for (Britetro_HomeDeviceModel device : groupDevices) {
                DeviceSwitchStatusManager.getInstance().cancelPending(device.getDeviceID());
            }
            List<Britetro_HomeDeviceModel> changedDevices = switchDevicesOneKey(groupDevices, on, time, true, true);
            int groupId = groupModel == null ? 0 : groupModel.getGroupId();
            List<Britetro_MeshGroupModel> linkedGroups = collectGroupsToUpdate(groupId, devices, time, true, true);
            if (!linkedGroups.isEmpty()) {
                changedGroups.addAll(linkedGroups);
            }
            if (!changedDevices.isEmpty()) {
                changedDevicesLiveData.postValue(changedDevices);
            }
        } else {
            // Each event carries a bare model with only holder id, device id and the new state.
            for (Britetro_HomeDeviceModel device : groupDevices) {
                if (!device.isSupportOneKeyOnOff()) {
                    continue;
                }
                Britetro_HomeDeviceModel newItem = new Britetro_HomeDeviceModel();
                newItem.setDeviceHolderID(device.getDeviceHolderID());
                newItem.setDeviceID(device.getDeviceID());
                newItem.setPropertySwitchOn(on);
                DeviceSwitchStatusManager.getInstance().onStatusChanged(PropertiesChangeEvent.updateHomeDeviceModel(newItem, time));
            }
            // The switched group itself is excluded from recomputation so its commanded state is
            // not overwritten from member states.
            int groupId = groupModel == null ? 0 : groupModel.getGroupId();
            List<Britetro_MeshGroupModel> linkedGroups = collectGroupsToUpdate(groupId, devices, time, false, true);
            if (!linkedGroups.isEmpty()) {
                changedGroups.addAll(linkedGroups);
            }
        }

        if (!changedGroups.isEmpty()) {
            changedGroupsLiveData.postValue(changedGroups);
        }

    }

    /**
     * Applies a switch state to a mesh group and to its devices.
     */
    public void switchMeshGroup(Britetro_MeshGroupModel group, boolean on, long time, boolean withEvent, boolean canOneKey) {
        // Same flow as switchGroupDevices for a known group model; an empty device list or a
        // refused group update ends it early.
        List<Britetro_HomeDeviceModel> all = devicesLiveData.getValue();
        ArrayList<Britetro_HomeDeviceModel> devices = new ArrayList<>(all == null ? Collections.emptyList() : all);
        if (devices.isEmpty()) {
            return;
        }
        // A group inside its refresh interval is left alone unless withEvent is set.
        if (!applySwitchToGroup(group, on, time, withEvent)) {
            return;
        }
        List<String> groupDeviceIds = group.getGroupDeviceIds();
        ArrayList<Britetro_MeshGroupModel> changed = new ArrayList<>();
        changed.add(group);
        if (groupDeviceIds == null || groupDeviceIds.isEmpty()) {
            return;
        }
        List<Britetro_HomeDeviceModel> targetDevices = findDevicesByIds(groupDeviceIds);

        // Device and group changes are posted only in this branch, after local switching.
        if (withEvent) {
            for (Britetro_HomeDeviceModel device : targetDevices) {
                DeviceSwitchStatusManager.getInstance().cancelPending(device.getDeviceID());
            }
            List<Britetro_HomeDeviceModel> changedDevices = switchDevicesOneKey(targetDevices, on, time, withEvent, true);
            if (!changedDevices.isEmpty()) {
                changedDevicesLiveData.postValue(changedDevices);
            }
            List<Britetro_MeshGroupModel> linkedGroups = collectGroupsToUpdate(group.getGroupId(), devices, time, withEvent, true);
            if (!changedDevices.isEmpty()) {
                changedDevicesLiveData.postValue(changedDevices);
            }
            if (!linkedGroups.isEmpty()) {
                changed.addAll(linkedGroups);
            }
            if (!changed.isEmpty()) {
                changedGroupsLiveData.postValue(changed);
            }
        } else {
            // Without events the group is posted as changed and devices are only passed to
            // DeviceSwitchStatusManager.
            for (Britetro_HomeDeviceModel device : targetDevices) {
                if (!device.isSupportOneKeyOnOff()) {
                    continue;
                }
                Britetro_HomeDeviceModel newItem = new Britetro_HomeDeviceModel();
                newItem.setDeviceHolderID(device.getDeviceHolderID());
                newItem.setDeviceID(device.getDeviceID());
                newItem.setPropertySwitchOn(on);
                DeviceSwitchStatusManager.getInstance().onStatusChanged(PropertiesChangeEvent.updateHomeDeviceModel(newItem, time));
            }
            changedGroupsLiveData.postValue(changed);
        }
    }

    /**
     * Applies a switch state to the switch properties of a device.
     */
    public boolean applySwitchToDevice(Britetro_HomeDeviceModel device, int switchIndex, boolean switchOn, long time, boolean ignoreInterval) {
        // Refused when the device cannot switch, or when it is inside its refresh interval and the
        // interval is not ignored.
        if (!device.canSwitch() || (!device.canRefreshSwitchIcon(time) && !ignoreInterval)) {
            return false;
        }
        // Ignoring the interval records the time through the delay variant; otherwise the plain
        // refresh time is recorded.
        if (ignoreInterval) {
            device.setLastManualRefreshTimeDelay();
        } else {
            device.setLastManualRefreshTime();
        }
        boolean isSimilar;
        // Index 0xFF rewrites every switch property, unless all already hold the requested value
        // and the aggregate flag matches.
        if (switchIndex == 0xFF) {
            isSimilar = true;
            for (String value : device.getSwitchProperty().values()) {
                if (AppUtils.parseIntSafe(value) != (switchOn ? 1 : 0) || device.isPropertySwitchOn() != switchOn) {
                    isSimilar = false;
                    break;
                }
            }
            if (!isSimilar) {
                for (Map.Entry<String, String> entry : device.getSwitchProperty().entrySet()) {
                    device.putSwitchValue(entry.getKey(), String.valueOf(switchOn ? 1 : 0));
                }
            }
        } else {
            // Index 0 uses the primary address's position in the address list, and a positive
            // index its 1-based position; for example, index 2 selects the second property.
            int listIndex = device.getMeshAddressList().indexOf(device.getMeshPrimaryAddress());
            if (switchIndex > 0) {
                listIndex = switchIndex - 1;
            }
            if (listIndex >= 0) {
                Set<Map.Entry<String, String>> entrySet = device.getSwitchProperty().entrySet();
                Map.Entry<String, String> item = new ArrayList<>(entrySet).get(listIndex);
                // When the primary address is not in the list the position is -1 and no property
                // changes, but the flag is still set and true returned.
                isSimilar = AppUtils.parseIntSafe(item.getValue()) == (switchOn ? 1 : 0);
                if (!isSimilar) {
                    item.setValue(String.valueOf(switchOn ? 1 : 0));
                }
            }
        }
        // The result is true whenever the guard passes, even when no value changed.
        device.setPropertySwitchOn(switchOn);
        return true;
    }

    /**
     * A group is on when any device that is on contains one of its member ids; only groups whose
     * state changes and that applySwitchToGroup accepts are returned.
     */
    public final List<Britetro_MeshGroupModel> collectGroupsToUpdate(int changedGroupId, List<Britetro_HomeDeviceModel> devices, long time, boolean ignoreInterval, boolean withEvent) {
        ArrayList<Britetro_HomeDeviceModel> deviceList = new ArrayList<>(devices);
        ArrayList<Britetro_MeshGroupModel> changed = new ArrayList<>();
        if (!deviceList.isEmpty() && meshGroups != null && !meshGroups.isEmpty()) {
            List<Britetro_MeshGroupModel> groupList = new ArrayList<>(meshGroups);
            for (Britetro_MeshGroupModel group : groupList) {
                // The group just switched is skipped, and so are groups without member ids.
                if (changedGroupId == group.getGroupId()) {
                    continue;
                }
                if (group.getGroupDeviceIds() == null || group.getGroupDeviceIds().isEmpty()) {
                    continue;
                }
                boolean isOnOff = false;
                l1:
                for (Britetro_HomeDeviceModel device : deviceList) {
                    for (String id : group.getGroupDeviceIds()) {
                        if (device.isPropertySwitchOn() && device.isContainDeviceId(id)) {
                            isOnOff = true;
                            break l1;
                        }
                    }
                }
                // Groups already in the computed state are not touched, so their refresh time is
                // not renewed.
                if (isOnOff != group.isOnOff()) {
                    if (applySwitchToGroup(group, isOnOff, time, ignoreInterval)) {
                        changed.add(group);
                    }
                }
            }
        }
        return changed;
    }

    /**
     * Accepted when the group's refresh interval has passed or is ignored; the refresh time is
     * stamped before the state is set.
     */
    public final boolean applySwitchToGroup(Britetro_MeshGroupModel group, boolean isOnOff, long time, boolean ignoreInterval) {
        if (group.canRefreshSwitchIcon(time) || ignoreInterval) {
            group.setLastManualRefreshTime();
        } else {
            return false;
        }
        group.setOnOff(isOnOff);
        return true;
    }

    /**
     * Copies the off group info of the room with this id from the given detail onto the room model
     * in use; only the first matching room is used.
     */
    public final void restoreOffGroupInfo(String id, ExArgHouseDetail detail) {
        List<Britetro_HomeRoomModel> models = detail.getHomeRoomModels();
        if (models == null) {
            return;
        }
        for (Britetro_HomeRoomModel model : models) {
            if (TextUtils.equals(id, model.getRoomID())) {
                ArgRoomInfo.GroupInfo offGroupInfo = model.getOffGroupInfo();
                Britetro_HomeRoomModel roomModel = findRoomModelById(id);
                if (roomModel != null) {
                    roomModel.setOffGroupInfo(offGroupInfo);
                    return;
                }
            }
        }
    }

    /**
     * No devices posts the groups unchanged, or an empty list; no groups posts an empty list.
     */
    public final void updateGroupSwitchStates(List<Britetro_HomeDeviceModel> allDevices, List<Britetro_MeshGroupModel> meshGroups) {
        if (allDevices == null || allDevices.isEmpty()) {
            if (meshGroups != null) {
                groupsLiveData.postValue(Result2.success(meshGroups));
            } else {
                groupsLiveData.postValue(Result2.success(Collections.emptyList()));
            }
            return;
        }

        if (meshGroups == null || meshGroups.isEmpty()) {
            groupsLiveData.postValue(Result2.success(Collections.emptyList()));
            return;
        }

        // Groups inside their refresh interval keep their previous state and are posted as they
        // are.
        ArrayList<Britetro_MeshGroupModel> tempList = new ArrayList<>(meshGroups);
        for (Britetro_MeshGroupModel group : tempList) {
            // The rest are recomputed from their members; member ids and member addresses are read
            // by the same index, so both lists must have the same order and length.
            if (!group.canRefreshSwitchIcon()) {
                continue;
            }
            boolean groupState = group.isOnOff();
            List<String> devices = group.getGroupDeviceIds();
            if (devices != null && !devices.isEmpty()) {
                // A group is on when a non-mesh member is flagged on, or when an online mesh
                // member's switch entry at that member's address is on. For example, ids [a, b]
                // with addresses [0x30, 0x31], and b online with "1" at 0x31, give on.
                l2:
                for (int i = 0; i < devices.size(); i++) {
                    String itemId = devices.get(i);
                    for (Britetro_HomeDeviceModel item : allDevices) {
                        int address = group.getGroupDeviceAddrs().get(i);
                        boolean isOn;
                        // A device that is a gateway, has no holder id, or does not contain the id
                        // counts as off.
                        if (item.isGateway() || item.getDeviceHolderID() == null || !item.isContainDeviceId(itemId)) {
                            isOn = false;
                        } else if (!item.isMeshDevice()) {
                            isOn = item.isPropertySwitchOn();
                        } else if (item.isOnline()) {
                            Map.Entry<String, String> entry = findSwitchEntry(item, address);
                            isOn = entry != null && Britetro_HomeDeviceModel.isValueSwitchOn(entry.getValue());
                        } else {
                            isOn = false;
                        }
                        if (isOn) {
                            groupState = true;
                            break l2;
                        } else {
                            groupState = false;
                        }
                    }
                }
            }
            group.setOnOff(groupState);
        }
        groupsLiveData.postValue(Result2.success(tempList));
    }

    /**
     * Cache group information.
     *
     * @param houseId    house the groups belong to
     * @param meshGroups groups to store
     */
    public void cacheGroupList(String houseId, List<ArgMeshGroup> meshGroups) {
        // Stored under the last login account and house id; an exception while serializing or
        // storing is caught and dropped, so the caller's chain goes on.
        try {
            MmkvStore store = MmkvStore.getHouseStore();
            String key = String.format("GROUP_list_%s_%s", AppUtils.getLastLoginAccount(), houseId);
            String value = JsonUtils.toJson(meshGroups);
            store.kv.putString(key, value);
        } catch (Exception e) {

        }
    }

    public void switchRoomWithNetwork(String roomId, boolean switchOn) {
        // The state is sent to DeviceListSource as "1" or "0".
        String houseId = HouseManager.getInstance().currentHouseId;
        final String value = switchOn ? "1" : "0";
        // Without a network the cached one-key path is used instead.
        if (!NetworkUtil.isNetworkAvailable(MainApplication.instance)) {
            switchOneKeyDevices(roomId, switchOn);
            return;
        }
        // No scheduler is set, so the chain subscribes on the calling thread; an error is first
        // passed to ErrorFallbackFunction, and one it does not resolve reaches
        // HomeLoadErrorHandler.
        DeviceListSource source = new DeviceListSource(this, houseId, roomId, value);
        Disposable disposable = new ObservableCreate<>(source)
                .onErrorResumeNext(new ErrorFallbackFunction(this, houseId))
                .subscribe(new RoomCommandConsumer(this, roomId, switchOn),
                        new HomeLoadErrorHandler(this, roomId, switchOn),
                        Functions.EMPTY_ACTION, Functions.emptyConsumer());
        disposables.add(disposable);
    }

    /**
     * Queries the device versions of the pending house, or of the current one if no update is pending.
     */
    public synchronized void checkFirmwareUpdate() {
        // A pending house is queried first and then cleared, so it serves only one call.
        if (!TextUtils.isEmpty(pendingFamilyId)) {
            deviceManager.fetchForceOtaList(pendingFamilyId, new HomeRoomListCallback(this));
            pendingFamilyId = null;
            return;
        }
        // Once an update has been published, later checks stop here.
        if (hasPendingFirmwareUpdate) {
            return;
        }
        // OnlineDeviceIdsSource runs on a computation thread and emits a house id, whose forced
        // OTA list is then fetched; failures are dropped.
        new ObservableCreate<>(new OnlineDeviceIdsSource(this))
                .subscribeOn(Schedulers.computation())
                .subscribe(new BaseObserver3() {
                    @Override
                    public void onSuccess(Object o) {
                        String houseId = (String) o;
                        deviceManager.fetchForceOtaList(houseId, new HomeOwnerListCallback(Britetro_HomeViewModel.this));
                    }

                    @Override
                    public void onFailure(ArgHTTPError e) {

                    }
                });
    }

    /**
     * Undoes the constructor's EventBus registration, forever observer and MeshController
     * reference, and disposes disposables2.
     */
    @Override
    public void onCleared() {
        super.onCleared();
        EventBus.getDefault().unregister(this);
        roomListLiveData.removeObserver(roomObserver);
        disposables2.dispose();
        MeshController.InstanceHolder.instance.homeViewModel = null;
    }

    /**
     * A device change sets the device's common flag and adds it to or removes it from room "-199";
     * events of any kind repost the room list.
     */
    @Subscribe
    public void onEvent(CommonChangeEvent changeEvent) {
        // The device is matched by either its device id or its holder id.
        if (changeEvent.isDevice()) {
            String deviceId = changeEvent.id;
            Britetro_HomeDeviceModel changedDevice = null;
            List<Britetro_HomeDeviceModel> devices = getDevicesOrEmpty();
            for (Britetro_HomeDeviceModel item : devices) {
                if (deviceId.equals(item.getDeviceID()) || deviceId.equals(item.getDeviceHolderID())) {
                    changedDevice = item;
                    break;
                }
            }
            if (changedDevice != null) {
                changedDevice.setIsCommonDevice(changeEvent.isCommon ? 1 : 0);
                if (getCommonRoom() != null && changeEvent.isCommon) {
                    getCommonRoom().addDeviceModels(changedDevice);
                } else if (getCommonRoom() != null && !changeEvent.isCommon) {
                    getCommonRoom().removeDeviceModels(changedDevice);
                }
            }
        }
        // Reposts the same list object so observers run again on the changed rooms.
        roomListLiveData.postValue(roomListLiveData.getValue());
    }

    /**
     * Only type 1 resets group refresh times.
     */
    @Subscribe
    public void onResetGroupManualTimeEvent(ResetManualTimeEvent event) {
        if (event.getType() == 1) {
            resetGroupManualTimes();
        }
    }

    /**
     * Clears, in place, the scene lists of the rooms in roomsLiveData.
     */
    public final void clearSceneInfos() {
        List<Britetro_HomeRoomModel> models = roomsLiveData.getValue();
        if (models == null) {
            return;
        }
        for (Britetro_HomeRoomModel model : models) {
            model.getMeshSceneInfos().clear();
        }
    }

    public void sendLightingCommand(String netId, int devAddr, boolean on, int addr, String offSet) {
        ApplicationKey applicationKey = BleMeshController.getInstance().getApplicationKey();
        // The address goes little-endian into the first two bytes, then 0x01, then the on flag;
        // for example, address 0x1234 switched on gives 34 12 01 01.
        byte[] params = new byte[4];
        params[0] = (byte) (addr & 0xFF);
        params[1] = (byte) ((addr >> 8) & 0xFF);
        params[2] = (byte) 0x01;
        params[3] = (byte) (on ? 0x01 : 0x00);
        // The message is sent as vendor opcode 0x104D with the bytes as hex.
        VendorSetMeshMessage message = new VendorSetMeshMessage(applicationKey, devAddr, 0x104D, ByteUtils.bytesToHex(params));
        // Success and failure are both ignored.
        MeshController.InstanceHolder.instance.sendMessage(netId, devAddr, message, null, new SimpleResultCallback<Object>() {
            @Override
            public void onFailure(int code, String msg) {

            }

            @Override
            public void onSuccess(Object data) {

            }
        });
    }

    /**
     * Loads the house detail together with its mesh groups.
     *
     * @param id houseId
     */
    public void loadHomeData(String id) {
        // An empty id falls back to the current house.
        if (TextUtils.isEmpty(id)) {
            id = homeSessionManager.currentHouseId;
        }
        Observable<ExArgHouseDetail> homeDetailObservable = buildHomeDetailObservable(id);
        MeshGroupQuerySource groupSource = new MeshGroupQuerySource(this, id);
        final String houseId = id;
        // zip emits once both the house detail and the group query have emitted, so groups are
        // bound to the detail's own room list before anything is published.
        Observable zipped = Observable
                .zip(homeDetailObservable, new ObservableCreate<>(groupSource), new BiFunction() {
                    @Override
                    public Object apply(Object t1, Object t2) throws Exception {
                        ExArgHouseDetail houseDetail = (ExArgHouseDetail) t1;
                        List<ArgMeshGroup> groups = (List<ArgMeshGroup>) t2;
                        bindGroupsToRooms(houseDetail.getHomeRoomModels(), groups, false);
                        // When the detail has no device modes, room "-199" keeps its groups but
                        // loses its device list.
                        if (houseDetail.getHomeRoomModels() != null && !houseDetail.hasDeviceModes()) {
                            Britetro_HomeRoomModel item = findRoomInList(houseDetail.getHomeRoomModels(), "-199");
                            if (item != null && item.hasGroups()) {
                                item.getDeviceModels().clear();
                            }
                        }
                        cacheGroupList(houseId, groups);
                        return houseDetail;
                    }
                })
                .flatMap(new HomeDetailMapper(this), false, Integer.MAX_VALUE);
        // HomeDetailConsumer sees each mapped detail, HomeDataLoader runs when the chain
        // completes, and errors go to ErrorStatusConsumer.
        HomeDetailConsumer detailConsumer = new HomeDetailConsumer(this);
        Consumer<Object> emptyConsumer = Functions.emptyConsumer();
        Action emptyAction = Functions.EMPTY_ACTION;
        Disposable disposable = zipped
                .doOnNext(detailConsumer)
                .doOnComplete(new HomeDataLoader(this))
                .subscribe(EmptyConsumer.INSTANCE, new ErrorStatusConsumer(this), emptyAction, emptyConsumer);
        disposables.add(disposable);
    }

    /**
     * Only the group information of the room was refreshed.
     */
    public void refreshRooms() {
        // Queries the current house's groups on a computation thread.
        final String houseId = homeSessionManager.currentHouseId;
        MeshGroupQuerySource groupSource = new MeshGroupQuerySource(this, houseId);
        Disposable disposable = new ObservableCreate<>(groupSource).subscribeOn(Schedulers.computation()).subscribe(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                List<ArgMeshGroup> meshGroups = (List<ArgMeshGroup>) o;
                // Nothing happens while roomListLiveData has no value.
                if (roomListLiveData.getValue() == null) {
                    return;
                }
                // Group lists are cleared on the rooms in roomsLiveData, and the groups are then
                // bound to the rooms in roomListLiveData.
                List<Britetro_HomeRoomModel> models = roomsLiveData.getValue();
                if (models != null) {
                    for (Britetro_HomeRoomModel model : models) {
                        model.getGroupModels().clear();
                    }
                }
                cacheGroupList(houseId, meshGroups);
                List<Britetro_HomeRoomModel> rooms = roomListLiveData.getValue();
                // bindGroupsToRooms is synchronized on this object too, so this block only makes
                // the lock visible here.
                synchronized (Britetro_HomeViewModel.this) {
                    bindGroupsToRooms(rooms, meshGroups, true);
                }
            }
        }, new ErrorToastConsumer(this), Functions.EMPTY_ACTION, Functions.emptyConsumer());
        disposables.add(disposable);
    }

    /**
     * An empty house id falls back to the current house for the house detail and room list.
     */
    public final Observable<ExArgHouseDetail> buildHomeDetailObservable(String houseId) {
        Application application = getApplication();
        String key;
        if (TextUtils.isEmpty(houseId)) {
            key = homeSessionManager.currentHouseId;
        } else {
            key = houseId;
        }
        // The house detail and room list are zipped first, then that result with the authorized
        // devices.
        ObservableCreate create = new ObservableCreate<>(new HouseDetailObservable(homeSessionManager, key));
        Observable houseObservable = Observable.zip(create, new ObservableCreate<>(new RoomListSource(homeSessionManager, key)),
                new app.device.api.HouseDetailMerger(homeSessionManager, application, key));
        return Observable.zip(houseObservable, new ObservableCreate<>(new AuthorizedDeviceSource(this, houseId)),
                new HouseDetailMerger(this));
    }

    /**
     * Starts with the whole house room and adds the rooms on this floor; room "99" is added only
     * when it has scenes.
     */
    public List<Britetro_HomeRoomModel> getRoomsByFloor(int floor) {
        if (rooms == null) {
            return null;
        }
        List<Britetro_HomeRoomModel> results = new ArrayList<>();
        results.add(Britetro_HomeRoomModel.getWholeHouseRoom());
        for (Britetro_HomeRoomModel model : rooms) {
            if (model.getFloor() != floor) {
                continue;
            }

            boolean isAllValue = TextUtils.equals(model.getRoomID(), "99");
            boolean isNoScene = model.getMeshSceneInfos().isEmpty();

            if (!isAllValue) {
                results.add(model);
                continue;
            }

            if (!isNoScene) {
                results.add(model);
            }
        }
        return results;
    }

    /**
     * Never null, so callers can loop without a check.
     */
    public final List<Britetro_HomeDeviceModel> getDevicesOrEmpty() {
        List<Britetro_HomeDeviceModel> devices = getDeviceList();
        return devices == null ? Collections.emptyList() : devices;
    }

    public final Britetro_HomeRoomModel getCommonRoom() {
        return findRoomModelById("-199");
    }

    /**
     * Weather tile state when the phone's location fails: a failure result (Result2 code 3).
     */
    public int getHouseWeatherStatus() {
        return 3;
    }

    /**
     * familyLiveData is used when its result has code 2, otherwise backupFamilyLiveData under the
     * same test; otherwise null.
     */
    public Britetro_SimpleFamilyModel getSimpleFamily() {
        Result2<Britetro_SimpleFamilyModel> result = familyLiveData.getValue();
        if (result == null || result.code != 2) {
            result = backupFamilyLiveData.getValue();
            if (result == null || result.code != 2) {
                return null;
            }
        }
        return result.data;
    }

    /**
     * Finds the device whose primary or any of its mesh addresses matches.
     */
    public Britetro_HomeDeviceModel findDeviceByAddress(int address) {
        // The first device in list order with a matching primary or listed address wins.
        List<Britetro_HomeDeviceModel> devices = getDeviceList();
        if (devices != null && !devices.isEmpty()) {
            for (int i = 0; i < devices.size(); i++) {
                Britetro_HomeDeviceModel device = devices.get(i);
                List<Integer> addrList = device.getMeshAddressList();
                // The primary address is tested even when the address list is null or empty.
                if (device.getMeshPrimaryAddress() == address) {
                    return device;
                }

                if (addrList == null || addrList.isEmpty()) {
                    continue;
                }

                if (addrList.contains(address)) {
                    return device;
                }
            }
        }
        return null;
    }

    /**
     * Matches the device id exactly, unlike isContainDeviceId, so a holder or sub-device id finds
     * nothing.
     */
    public Britetro_HomeDeviceModel findDeviceById(String deviceId) {
        List<Britetro_HomeDeviceModel> devices = getDeviceList();
        if (devices != null && !devices.isEmpty()) {
            for (int i = 0; i < devices.size(); i++) {
                Britetro_HomeDeviceModel device = devices.get(i);
                if (TextUtils.equals(device.getDeviceID(), deviceId)) {
                    return device;
                }
            }
        }
        return null;
    }


    /**
     * One raw 0x1007 report for the duplicate check: hex payload, source address and receive time
     * in milliseconds, compared against System.currentTimeMillis.
     */
    public static class StatusRecord {
        public String payload;
        public int address;
        public long timestamp;

        public StatusRecord() {}
    }
}
