/*
 * Drives discovery and batch setup of Bluetooth devices for the configuration screens, and reports
 * progress through its many LiveData fields. startBleScan picks one of two scan paths:
 * scanMeshDevices repeats a 30 s mesh scan, filters advertisements by service UUID and product
 * settings, and keeps deviceModels aged and sorted through refreshDeviceList; the other path
 * subscribes an Rx chain built on RegisterSubscriber, while ScanListener turns matching classic
 * scan results into BleDeviceModel emissions. BleConfigTask provisions one device with the stored
 * Wi-Fi name and password, blocks on a latch until a result arrives, then registers it through
 * buildRegisterObservable. argDevices and argDeviceModels are read by the same index, so they must
 * stay aligned, and onCleared ends the rescan loop and detaches the scan listener.
 */
package ai.solvovex.app.britetro.configuration;

import app.log.AppLogger;
import app.home.helper.ByteUtils;
import lib.json.core.util.JsonUtils;
import app.text.TextHelper;

import ai.solvovex.android.mesh.BleMeshController;
import ai.solvovex.android.mesh.ble.bean.AdvertisingDevice;
import ai.solvovex.android.mesh.params.ScanParameters;
import ai.solvovex.app.britetro.configuration.data.model.BleDeviceModel;
import ai.solvovex.app.britetro.data.model.Britetro_ActionResultModel;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeRoomModel;
import ai.solvovex.app.britetro.main.ui.intelligent.data.Britetro_IntelligentDataSource;
import ai.solvovex.app.britetro.main.ui.intelligent.data.Britetro_IntelligentRepository;
import ai.solvovex.app.britetro.mvvm.RxBaseViewModel;
import ai.solvovex.app.britetro.networksdk.ble.data.BleDevice;
import ai.solvovex.app.britetro.networksdk.protocol.bean.DeviceResultModel;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.britetro.callbacks.AppUtils;
import app.device.api.ApiCallbacks;
import app.device.api.DeviceRepository2;
import app.device.api.HouseManager;
import app.device.mesh.setup.RoomGroupController;
import app.device.setup.BleDeviceAddedConsumer;
import app.device.setup.BleDeviceCreateFunction;
import app.device.setup.BleDeviceListCallback;
import app.device.setup.BleDeviceModelMapper;
import app.device.setup.BleDeviceSourceMapper;
import app.device.setup.ConfigErrorLogger;
import app.device.setup.CreateDeviceSubscriber;
import app.device.setup.DeviceCreateEmitter;
import app.device.setup.DeviceObservableMapper;
import app.device.setup.DeviceObservableMapper2;
import app.device.setup.DeviceOrderComparator;
import app.device.setup.DeviceRegisterConsumer;
import app.device.setup.EmptyDeviceListAction;
import app.device.setup.ErrorIgnoringConsumer;
import app.device.setup.HomeRoomsCallback;
import app.device.setup.MeshTaskMapper;
import app.device.setup.ObservableMapper;
import app.device.setup.RegisterSubscriber;
import app.home.helper.ScanRecord;
import app.mesh.group.MeshController;
import app.mesh.provision.BatchProvisioner;
import app.mesh.provision.BleManagerHolder;
import app.mesh.setup.MeshSetupController;
import app.mvvm.result.Result2;
import app.storage.prefs.PreferenceStore;
import app.smartconfig.broadcast.SmartConfigSender;

import app.core.lib.main.network.ble.scan.BleGattManager;
import app.core.lib.main.network.ble.scan.BleScanManager;
import app.core.lib.main.network.ble.scan.BleScanStopper;
import app.mesh.callback.ProvisionResultListener;
import app.mesh.setup.smartconfig.SmartConfigV3Sender;
import ble.callback.BleScanCallback2;

import com.blankj.utilcode.util.ThreadUtils;
import com.dorrovo.argracesdk.ArgSessionManager;
import com.dorrovo.argracesdk.ArgSystemSettings;
import com.dorrovo.argracesdk.device.ArgDeviceRegistration;
import com.dorrovo.argracesdk.device.entity.ArgCreateDevice;
import com.dorrovo.argracesdk.device.entity.ArgDevice;
import com.dorrovo.argracesdk.product.ArgProductManager;
import com.dorrovo.argracesdk.utils.LogUtil;

import io.reactivex.ObservableEmitter;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.internal.operators.observable.ObservableCreate;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class Britetro_BleDeviceViewModel extends RxBaseViewModel {
    private static final String TAG = "Britetro_BleDeviceViewModel";

    /**
     * Receives the whole deviceModels list, sorted, each time refreshDeviceList runs, and a
     * loading result when startBleScan begins.
     */
    public MutableLiveData<Result2<List<BleDeviceModel>>> devicesLiveData = new MutableLiveData<>();
    /**
     * Posted with an already-listed model when the mesh scan sees it again, so observers can
     * refresh one row instead of the whole list.
     */
    public MutableLiveData<BleDeviceModel> deviceUpdate = new MutableLiveData<>();
    public MutableLiveData<Boolean> bluetoothLiveData = new MutableLiveData<>();

    public MutableLiveData<Boolean> scanningLiveData = new MutableLiveData<>();

    public List<BleDeviceModel> scannedModels = new ArrayList<>();

    public MutableLiveData<Pair<Integer, Boolean>> statusLiveData = new MutableLiveData<>();
    public MutableLiveData<Pair<BleDeviceModel, Boolean>> deviceStatusLiveData = new MutableLiveData<>();


    /**
     * Devices found by the mesh scan, unique by Bluetooth address; refreshDeviceList sorts this
     * list in place and posts the same instance, so observers see later changes to it.
     */
    public List<BleDeviceModel> deviceModels = new ArrayList<BleDeviceModel>();
    /**
     * Index-aligned with argDevices: bindGroupDevice and changeToRoom look up a device's position
     * in argDevices and read the model at that same position here.
     */
    public CopyOnWriteArrayList<BleDeviceModel> argDeviceModels = new CopyOnWriteArrayList<>();
    public CopyOnWriteArrayList<BleDeviceModel> failedDevices = new CopyOnWriteArrayList<>();
    /**
     * Created in the constructor rather than at declaration, so it is non-null once the ViewModel
     * exists.
     */
    public ConcurrentHashMap<String, DeviceResultModel> resultsByDeviceId ;
    public List<ArgDevice> argDevices = new CopyOnWriteArrayList<ArgDevice>();

    public MutableLiveData<Result2<Britetro_ActionResultModel>> actionResultLiveData = new MutableLiveData<>();

    public MutableLiveData<Result2<Integer>> changeRoomLiveData = new MutableLiveData<>();
    public MutableLiveData<Result2<Boolean>> booleanResultLiveData = new MutableLiveData<>();

    public MutableLiveData<Integer> countLiveData = new MutableLiveData<>();

    public MutableLiveData<Pair<Integer,Boolean>> failureLiveData = new MutableLiveData<>();
    public MutableLiveData<Result2<List<Britetro_HomeRoomModel>>> roomsLiveData = new MutableLiveData<>();

    public HouseManager homeDataManager = HouseManager.getInstance();
    /**
     * When set, the mesh scan keeps only devices whose provisioning service UUID equals this value
     * exactly.
     */
    public String targetMeshUuid;
    public String filterModelId;
    public RoomGroupController groupController;

    public DeviceRepository2 deviceRepository = DeviceRepository2.getInstance();
    public List<BleDeviceModel> deviceModelCache;

    /**
     * MAC addresses to leave out; the mesh scan checks it per device, and ScanListener copies it
     * once when built.
     */
    public List<String> excludedMacs;
    public AtomicInteger failedCount;
    public ExecutorService executor;
    public int retryCount;
    public String wifiName;
    public String wifiPassword;


    public BatchProvisioner batchProvisioner;

    public MutableLiveData<Result2<Britetro_ActionResultModel>> actionLiveData = new MutableLiveData<>();
    public MutableLiveData<Pair<BleDeviceModel, Boolean>> pairLiveData = new MutableLiveData<>();
    public MutableLiveData<Pair<String, String>> wifiLiveData = new MutableLiveData<>();
    public String deviceFlag;
    public boolean connecting = false;
    public ArgDeviceRegistration deviceRegistration  = new ArgDeviceRegistration();
    public boolean batchRunning = false;
    /**
     * How many devices the running batch was started with, the failed ones included.
     */
    public int deviceCount;

    public int productType;
    public PreferenceStore preferenceStore;
    public BleScanCallback2 scanCallback = null;
    public HashMap<String, String> deviceVersions = new HashMap<>();
    public String remark;
    public MeshSetupController setupController;
    public List<Britetro_HomeRoomModel> homeRooms;
    public String deviceTypePrefix;
    public boolean useMeshScan;
    /**
     * Set by onCleared; the delayed rescan tasks check it so the mesh scan loop stops once the
     * ViewModel is gone.
     */
    private boolean cleared;
    public boolean enabled;
    public ArgProductManager productManager = new ArgProductManager();
    public boolean legacyMode = false;
    /**
     * True for any non-empty targetMeshUuid; null and "" both count as absent.
     */
    public boolean hasTargetMeshUuid() {
        return !TextUtils.isEmpty(targetMeshUuid);
    }

    public Britetro_BleDeviceViewModel(@NonNull Application application) {
        super(application);

        // Both Rx chains and provisioning callbacks may touch this map, so a concurrent map is
        // used.
        resultsByDeviceId = new ConcurrentHashMap<>();

        // Starts the scanning indicator at false so observers get a value before any scan runs.
        scanningLiveData.postValue(false);
        Britetro_IntelligentDataSource localDataSource = new Britetro_IntelligentDataSource();
        // The returned repository is not kept here; only the getInstance call with the local data
        // source is made.
        Britetro_IntelligentRepository.getInstance(localDataSource);

    }

    /**
     * Mesh scan path chosen by startBleScan when useMeshScan is set; it posts true on
     * scanningLiveData and adds or refreshes entries in deviceModels as advertisements arrive.
     */
    public final void scanMeshDevices() {
        scanningLiveData.postValue(true);
        ScanParameters scanParameters = ScanParameters.getDefault(false,false);
        // Each scan runs for 30 s. Completion and timeout both post a new scanMeshDevices call
        // after 3000 ms, so the scan repeats until it fails or the ViewModel is cleared.
        scanParameters.setScanTimeout(30000);
        MeshController.InstanceHolder.instance.startScan(scanParameters, new BleMeshController.ScanResultCallback() {
            @Override
            public void onDeviceFound(@NonNull AdvertisingDevice device) {
                BleDeviceModel model = new BleDeviceModel(device);
                String targetAddress = model.getDevice().getAddress();
                BleDeviceModel   exist = null;
                // Linear search by address, so each advertisement costs one pass over
                // deviceModels; the first match wins.
                for (BleDeviceModel dm : deviceModels) {
                    if (targetAddress.equals(dm.getDevice().getAddress())) {
                        exist = dm;
                        break;
                    }
                }
                if(exist != null) {
                    // Known device: refresh its signal strength and last-seen time
                    exist.getDevice().rssi = device.rssi;
                    // Stamping the time here keeps refreshDeviceList from marking this device out
                    // of range for the next 15 s.
                    exist.getDevice().createdTime = System.currentTimeMillis();
                    deviceUpdate.postValue(exist);
                } else {
                    // add to model
                    ScanRecord scanRecord = ScanRecord.parse(device.scanRecord);
                    String serviceUuid = scanRecord.getProvisionHex();
                    // With a type prefix set, only UUIDs starting with it pass, and each passing
                    // model is tagged with that prefix as its real type.
                    if (!TextUtils.isEmpty(deviceTypePrefix)) {
                        if (!serviceUuid.startsWith(deviceTypePrefix))
                            return;
                        model.setDeviceRealType(deviceTypePrefix);
                    }
                    // Takes the fourth byte of the hex-decoded UUID, or 0 when there is none; for
                    // example a UUID starting "0A0B0C0D" gives bytes 0x0A, 0x0B, 0x0C, 0x0D, so
                    // the config type is 13.
                    model.setConfigType(TextUtils.isEmpty(serviceUuid) ? 0 : ByteUtils.hexToBytes(serviceUuid)[3]);
                    // With no target UUID every device passes this step; with one, only an exact
                    // string match does.
                    boolean add = TextUtils.isEmpty(targetMeshUuid) || targetMeshUuid.equals(serviceUuid);
                    if (!add) {
                        return;
                    }
                    boolean supportWifi = ScanRecord.isPartialUuid16(serviceUuid);
                    boolean identifyValid = ScanRecord.isProvisionUuidString(serviceUuid);
                    boolean identifyValid2 = ScanRecord.isCompleteLocalName(serviceUuid);
                    // Devices whose UUID passes isPartialUuid16 are dropped unless deviceFlag is
                    // "1" or a target UUID was given.
                    if (supportWifi && !TextUtils.equals(deviceFlag, "1") && TextUtils.isEmpty(targetMeshUuid)) {
                        return;
                    }
                    // Product type 345 accepts only devices matching identifyValid2, all others reject them
                    if (productType == 345 && !identifyValid2) {
                        return;
                    }
                    if (productType != 345 && identifyValid2) {
                        return;
                    }
                    // With deviceFlag "1", a device must pass either the isPartialUuid16 check or
                    // the isCompleteLocalName check, or it is dropped.
                    if (!supportWifi && !identifyValid2 && TextUtils.equals(deviceFlag, "1")) {
                        return;
                    }
                    // Only UUIDs that pass isProvisionUuidString are listed; any other
                    // advertisement is ignored without a trace.
                    if (identifyValid) {
                        model.setMeshUUID(serviceUuid);
                        model.setSupportWifi(supportWifi);
                        // Falls back to a fixed display name when the advertisement carried none.
                        if (TextUtils.isEmpty(model.getDeviceName())) {
                            model.setDeviceName("Lumen mesh");
                        }
                        // The MAC exclusion runs last, after the model has been filled in, and
                        // skips devices with an empty MAC.
                        if(excludedMacs != null && !excludedMacs.isEmpty()) {
                            String mac = model.getMac();
                            if (!TextUtils.isEmpty(mac) && excludedMacs.contains(mac)) {
                                return;
                            }
                        }
                        // The picture lookup is keyed by the product id taken from the UUID, and
                        // its result goes to BleDeviceListCallback with this ViewModel.
                        deviceModels.add(model);
                        String productIdFromUUID = model.getProductIdFromUUID();
                        ApiCallbacks.ListenerCallback callback = new ApiCallbacks.ListenerCallback<>(new BleDeviceListCallback(Britetro_BleDeviceViewModel.this));
                        MeshController.InstanceHolder.instance.meshRequest.fetchMeshDevicePic(productIdFromUUID, callback);
                    }
                }
            }

            @Override
            public void onScanComplete() {
                AppLogger.info("on scan complete");
                Runnable task = new Runnable() {
                    @Override
                    public void run() {
                        // Checked when the delayed task runs, not when it is queued, so clearing
                        // the ViewModel during the 3 s wait still stops the loop.
                        if (!cleared)
                            scanMeshDevices();
                    }
                };
                ThreadUtils.runOnUiThreadDelayed(task, 3000);

                refreshDeviceList(Britetro_BleDeviceViewModel.this);
            }

            @Override
            public void onScanFailed(int errorCode) {
                scanningLiveData.postValue(false);
            }

            @Override
            public void onScanTimeout() {
                AppLogger.info("on scan timeout");
                Runnable task = new Runnable() {
                    @Override
                    public void run() {
                        if (!cleared)
                            scanMeshDevices();
                    }
                };
                ThreadUtils.runOnUiThreadDelayed(task, 3000);
                refreshDeviceList(Britetro_BleDeviceViewModel.this);
            }
        });
    }

    /**
     * Static and takes the ViewModel explicitly. For example, a device last seen 16 000 ms ago
     * gets rssi -200 and a fresh timestamp, so it is not marked again for another 15 s unless it
     * stays unseen.
     */
    public static void refreshDeviceList(Britetro_BleDeviceViewModel model) {
        // Devices not seen for 15 seconds are marked as out of range
        for (BleDeviceModel dm : model.deviceModels) {
            BleDevice device = dm.getDevice();
            boolean isTimeout = System.currentTimeMillis() - device.createdTime >= 15000;
            if (isTimeout) {
                device.rssi = -200;
                device.createdTime = System.currentTimeMillis();
            }
        }
        // Sorting happens after the ageing pass, so the -200 values already count in the order
        // DeviceOrderComparator gives.
        Collections.sort(model.deviceModels, DeviceOrderComparator.INSTANCE);
        model.devicesLiveData.postValue(Result2.success(model.deviceModels));
    }

    /**
     * Callback for the classic scan path: it forwards scan start and finish to scanningLiveData
     * and emits matching devices to the given emitter. It holds the ViewModel weakly, so every
     * callback first checks that it still exists.
     */
    public static class ScanListener extends BleScanCallback2 {
        public final WeakReference<Britetro_BleDeviceViewModel> viewModelRef;
        public final ObservableEmitter<BleDeviceModel> emitter;
        /**
         * A private copy taken at construction; later changes to the ViewModel's excludedMacs are
         * not seen by this listener.
         */
        public List<String> excludedMacs = new ArrayList<>();

        public ScanListener(WeakReference<Britetro_BleDeviceViewModel> viewModelRef, ObservableEmitter<BleDeviceModel> emitter) {
            this.viewModelRef = viewModelRef;
            this.emitter = emitter;
            if(viewModelRef.get() != null) {
                String deviceTypePrefix = viewModelRef.get().deviceTypePrefix;
                if (viewModelRef.get().excludedMacs != null && !viewModelRef.get().excludedMacs.isEmpty()) {
                    excludedMacs.addAll(viewModelRef.get().excludedMacs);
                }
            }

        }

        @Override
        public void onScanFinished(List<BleDevice> scanResultList) {
            // With the ViewModel gone nothing is done, not even completing the emitter.
            if(viewModelRef.get() == null) return;
            viewModelRef.get().scanningLiveData.postValue(false);
            // Completing the emitter ends the Rx chain, whose completion action then runs.
            emitter.onComplete();
            BleScanManager manager = BleScanStopper.Holder.INSTANCE.manager;
            // Detaches only when this listener is still the registered one, so a newer scan's
            // listener is not removed.
            if (manager.listener == this) {
                manager.listener = null;
            }
        }

        @Override
        public void onScanStarted(boolean success) {
            if(viewModelRef.get() == null) return;
            viewModelRef.get().scanningLiveData.postValue(true);
        }

        @Override
        public void onScanning(BleDevice result) {
            Britetro_BleDeviceViewModel viewModel = viewModelRef.get();
            if(viewModel == null) return;
            // Results without a name are skipped before any parsing.
            if (!TextUtils.isEmpty(result.getName())) {

                boolean legacyMode = viewModel.legacyMode;
                BleDeviceModel bleDeviceModel = null;
                boolean matched = false;
                // Excluded addresses are skipped; an empty exclusion list lets every address
                // through.
                if((excludedMacs.isEmpty() || !excludedMacs.contains(result.getAddress()))) {
                    bleDeviceModel = new BleDeviceModel(result);
                    ScanRecord scanRecord = ScanRecord.parse(result.scanRecord);
                    AppLogger.info("mesh config", TextHelper.concatTwoStrings("uuid = ", scanRecord.getProvisionHex()));
                    String productId = null;
                    String productKey = null;
                    String[] parts = scanRecord.getVendorTagParts();
                    // When vendor tag parts exist, part 0 is the product key and part 1, converted
                    // by toUtf8Hex, is the device id; with only one part the Bluetooth address is
                    // the device id.
                    if (parts != null) {
                        bleDeviceModel.setProductKey(parts[0]);
                        if(parts.length > 1)
                            bleDeviceModel.setDeviceId(AppUtils.toUtf8Hex(parts[1]));
                        else
                            bleDeviceModel.setDeviceId(result.getAddress());
                        // Wi-Fi support is cleared when the vendor tag flag equals legacyMode, so
                        // the same advertisement gives opposite results in legacy and normal mode.
                        if (scanRecord.vendorTagFound == legacyMode) {
                            bleDeviceModel.setSupportWifi(false);
                        }
                        matched = true;
                    } else if (!TextUtils.isEmpty(result.getName()) && result.getName().toUpperCase().matches("SOLVOVEX_.{14}")) {
                        productKey = null;
                        bleDeviceModel.setSupportWifi(true);
                        productId = null;
                        if(scanRecord.manufacturerData != null && scanRecord.manufacturerData.size() > 0) {
                            try {
                                // Only the first manufacturer data entry is read, decoded as
                                // UTF-8, and its first character is dropped: bytes decoding to
                                // "xABC" give product id "ABC".
                                byte[] temp = scanRecord.manufacturerData.valueAt(0);
                                String tem = new String(temp, StandardCharsets.UTF_8);
                                if (!tem.isEmpty())
                                    productId = tem.substring(1);
                            }catch (Exception e){
                                AppLogger.logError(e);
                            }
                        }
                        // The product key is set only when the manufacturer data yielded a
                        // non-empty id.
                        if (!TextUtils.isEmpty(productId)) {
                            productKey = productId;
                            bleDeviceModel.setProductKey(productKey);
                        }
                        matched = true;
                    }
                }
                // Only results that matched one of the two branches are emitted.
                if(matched)
                    emitter.onNext(bleDeviceModel);
            }

        }

    }

    /**
     * Lazily creates the group controller and replaces its listener on each call. The device must
     * already be in argDevices, because its position there selects the matching model in
     * argDeviceModels, whose room list is passed on.
     */
    public void bindGroupDevice(ArgDevice device, String groupName, RoomGroupController.GroupListener argGroupListener) {
        if(groupController == null)
            groupController = new RoomGroupController();
        groupController.listener = argGroupListener;
        int deviceIndex = argDevices.indexOf(device);
        BleDeviceModel bleDeviceModel = argDeviceModels.get(deviceIndex);
        List<Britetro_HomeRoomModel> roomModels= bleDeviceModel.getHomeRoomModelList();
        groupController.setupDevice(device, groupName, device.getRoomId(), roomModels);
    }

    /**
     * Runs when the ViewModel is destroyed; the cleared flag is set first so any rescan still
     * queued will not start.
     */
    @Override
    public void onCleared() {
        super.onCleared();
        cleared = true;
        if (this.scanCallback != null) {
            BleScanManager mgr = BleScanStopper.Holder.INSTANCE.manager;
            // Only the listener this ViewModel registered is detached, leaving a listener set by
            // other code in place.
            if(mgr.listener == this.scanCallback) {
                mgr.listener = null;
            }
            this.scanCallback = null;
        }
        // The scan list is cleared and the scan stopper released only on the classic scan path;
        // the mesh path keeps deviceModels.
        if(!useMeshScan) {
            scannedModels.clear();
            BleScanStopper.Holder.INSTANCE.release();
        }
        MeshController.InstanceHolder.instance.callbacks.remove(null);
        // The group listener is unregistered, then the field is cleared, so a late group event
        // does not reach a cleared screen.
        if(this.groupController != null)
            this.groupController.unregisterGroupListener();
        if (deviceVersions != null)
            deviceVersions.clear();
        if (groupController != null)
            groupController.listener = null;
    }

    /**
     * Finds the device by id rather than by object identity, then marks exactly one room selected
     * in that device's room list and copies the room's id and display name onto the ArgDevice. If
     * no room matches roomId, every room ends deselected and the device keeps its old room. The
     * index found is posted so the screen can refresh that row.
     */
    public void changeToRoom(ArgDevice device, String roomId) {
        String deviceId = device.getDeviceId();
        int deviceIndex = -1;
        if (argDevices != null && !argDevices.isEmpty()) {
            for (int i = 0; i < argDevices.size(); i++) {
                if (deviceId.equals(argDevices.get(i).getDeviceId())) {
                    deviceIndex = i;
                    break;
                }
            }
        }
        // The id is expected to be present; if no id matches, the index stays -1 and both get
        // calls throw IndexOutOfBoundsException.
        BleDeviceModel bleDeviceModel = argDeviceModels.get(deviceIndex);
        ArgDevice target = argDevices.get(deviceIndex);
        for (Britetro_HomeRoomModel room : bleDeviceModel.getHomeRoomModelList()) {
            if (TextUtils.equals(room.getRoomID(), roomId)) {
                room.setSelect(true);
                target.setRoomId(room.getRoomID());
                target.setRoomName(room.getShowRoomName());
            } else {
                room.setSelect(false);
            }
        }
        LogUtil.i("changeToRoom onComplete: " + deviceIndex);
        changeRoomLiveData.postValue(Result2.success(deviceIndex));
    }

    /**
     * Posts loading first, then loads rooms for the current house; HomeRoomsCallback receives the
     * result for this ViewModel.
     */
    public void loadRooms() {
        roomsLiveData.postValue(Result2.loading());
        homeDataManager.loadRoomModels(homeDataManager.currentHouseId, new HomeRoomsCallback(this, true));
    }

    /**
     * Builds, without subscribing, the chain that registers an already provisioned device. The
     * name falls back to the scanned Bluetooth name when the result carries none, and the node
     * type is used as product key. Both flatMaps run with unbounded concurrency, and retryWhen
     * lets ObservableMapper decide when the chain is re-subscribed.
     */
    public final Observable<ArgDevice> buildRegisterObservable(BleDeviceModel model, DeviceResultModel result) {
        AppLogger.log(3, "aaaaa_batch", TextHelper.newBuilderWithString("注册设备开始：").append(model.getDevice().getAddress()).toString());
        String random = result.getRandom();
        String productKey = result.getNodeType();
        String deviceId = result.getDeviceId();
        String amazonRegion = TextUtils.isEmpty(result.getDeviceName()) ? model.getDevice().getName(): result.getDeviceName();
        String deviceKey = result.getDeviceKey();
        String clientId = result.getMac();
        String meshAddress = result.getMeshAddress();
        String meshDeviceStatus = result.getMeshDeviceStatus();
        String version = result.getVersion();
        ArgCreateDevice.ProtocolType protocolType = result.getProtocolType();
        String protocolTypeStr = result.getProtocolTypeStr();
        CreateDeviceSubscriber onSubscribe = new CreateDeviceSubscriber(Britetro_BleDeviceViewModel.this, productKey, amazonRegion, random, deviceId, deviceKey, clientId, meshAddress, version, protocolType, protocolTypeStr, model);
        return new ObservableCreate<>(onSubscribe)
                .flatMap(new BleDeviceSourceMapper(Britetro_BleDeviceViewModel.this, meshDeviceStatus), false, Integer.MAX_VALUE)
                .flatMap(new DeviceObservableMapper(Britetro_BleDeviceViewModel.this), false, Integer.MAX_VALUE)
                .retryWhen(ObservableMapper.instance);

    }

    /**
     * Like buildRegisterObservable but uses the model's own name and records the firmware version
     * in deviceVersions under the device id, so a repeated id overwrites the earlier version.
     */
    public final Observable<ArgDevice> buildCreateObservable(BleDeviceModel model, DeviceResultModel result) {
        String random = result.getRandom();
        String productKey = result.getNodeType();
        String deviceId = result.getDeviceId();
        String amazonRegion = model.getDeviceName();
        String deviceKey = result.getDeviceKey();
        String clientId = result.getMac();
        String meshAddress = result.getMeshAddress();
        String meshDeviceStatus = result.getMeshDeviceStatus();
        String version = result.getVersion();
        deviceVersions.put(deviceId, version);
        ArgCreateDevice.ProtocolType protocolType = result.getProtocolType();
        String protocolTypeStr = result.getProtocolTypeStr();
        boolean isCompleteUuid16 = ScanRecord.isCompleteUuid16(model.getMeshUUID());
        boolean isPartialUuid32 = ScanRecord.isPartialUuid32(model.getMeshUUID());
        // The naming rule applies only when the mesh UUID passes isCompleteUuid16 or
        // isPartialUuid32.
        boolean isMeshDevice = isCompleteUuid16 || isPartialUuid32;
        if(isMeshDevice) {
            // Mesh lights get a numbered name based on the provisioned count of the current house
            if(preferenceStore == null) {
                preferenceStore = new PreferenceStore(getApplication(), "SP_NAME_MESH_DATA");
            }
            int count = preferenceStore.getInt("KEY_MESH_PROVISION_LIGHT_COUNT" + HouseManager.getInstance().currentHouseId);
            // The suffix adds the stored count for the current house to the number of scanned
            // devices: name "Light", stored count 4 and 2 devices in deviceModels give "Light_6",
            // which also becomes the model's name.
            amazonRegion = String.format(Locale.getDefault(), "%s_%d", model.getDeviceName(), count + deviceModels.size());
            model.setDeviceName(amazonRegion);
        }
        // One-element array starting at 0, handed to MeshTaskMapper together with the mesh address
        // for the retry logic.
        int[] meshAddressList = new int[1];
        meshAddressList[0] = 0;
        DeviceCreateEmitter onSubscribe = new DeviceCreateEmitter(Britetro_BleDeviceViewModel.this, productKey, amazonRegion, random, deviceId, deviceKey, clientId, meshAddress, version, protocolType, protocolTypeStr, model);
        return new ObservableCreate<>(onSubscribe)
                .flatMap(new BleDeviceCreateFunction(Britetro_BleDeviceViewModel.this, meshDeviceStatus), false, Integer.MAX_VALUE)
                .flatMap(new DeviceObservableMapper2(Britetro_BleDeviceViewModel.this), false, Integer.MAX_VALUE)
                .retryWhen(new MeshTaskMapper(meshAddressList, meshAddress));
    }

    /**
     * Clears the flag first, then stops and drops the provisioner; a second call finds it null and
     * only clears the flag again.
     */
    public void stopBatch() {
        batchRunning = false;
        if(batchProvisioner != null) {
            batchProvisioner.stop();
            batchProvisioner = null;
        }
    }

    /**
     * Entry point for scanning. With Bluetooth off it posts false on bluetoothLiveData and starts
     * nothing; otherwise useMeshScan picks between the repeating mesh scan and the one-shot
     * classic scan.
     */
    public void startBleScan() {
        devicesLiveData.postValue(Result2.loading());
        BleManagerHolder instance = BleManagerHolder.Holder.INSTANCE;
        if (instance.isBluetoothEnabled()) {
            Log.d(TAG, "开始扫描");
            if(useMeshScan) {
                scanMeshDevices();
            } else {
                // Classic scan settings: no name, address or service UUID filters, duplicates
                // reported, passive scanning and a 20 s limit, stored on the shared manager holder
                // before the chain subscribes.
                BleGattManager config = new BleGattManager();
                config.nameFilter = null;
                config.addressFilter = null;
                config.serviceUuidFilter = null;
                config.filterDuplicates = false;
                config.activeScan = false;
                config.timeoutMillis = 20000;
                instance.scanConfig = config;
                RegisterSubscriber onSubscribe = new RegisterSubscriber(Britetro_BleDeviceViewModel.this);

                // Each emitted device passes through BleDeviceModelMapper, then
                // BleDeviceAddedConsumer; EmptyDeviceListAction runs on completion. Adding the
                // Disposable to disposables ties the subscription to this ViewModel.
                Disposable subscribe = new ObservableCreate<BleDeviceModel>(onSubscribe)
                        .flatMap(new BleDeviceModelMapper(Britetro_BleDeviceViewModel.this), false, Integer.MAX_VALUE)
                        .subscribe(new BleDeviceAddedConsumer(Britetro_BleDeviceViewModel.this), ErrorIgnoringConsumer.INSTANCE, new EmptyDeviceListAction(Britetro_BleDeviceViewModel.this), Functions.emptyConsumer());
                disposables.add(subscribe);
            }
        } else {
            bluetoothLiveData.postValue(false);
        }
    }

    /**
     * Provisions one device and blocks its thread until the provisioning listener reports, so it
     * is meant to run on a worker thread. The latch opens after the first success or the first
     * failure.
     */
    public class BleConfigTask implements Runnable{
        public BleDeviceModel model;
        public DeviceResultModel result;
        public CountDownLatch latch;

        public BleConfigTask(BleDeviceModel model) {
            this.model = model;
            latch = new CountDownLatch(1);
        }

        @Override
        public void run() {
            BleDevice device = model.getDevice();
            AppLogger.log(3, "batch", TextHelper.newBuilderWithString("开始蓝牙配网：").append(device.getAddress()).toString());
            MeshSetupController configurationController = new MeshSetupController(Britetro_BleDeviceViewModel.this.getApplication());
            // Provider 3 is asked for; only when it is a SmartConfigV3Sender is the target
            // Bluetooth device handed to it.
            SmartConfigSender configurationControllerSender = configurationController.selectProvider(3);
            if(configurationControllerSender instanceof SmartConfigV3Sender) {
                ((SmartConfigV3Sender)configurationControllerSender).bleDevice = device;
            }
            AppLogger.logError(TextHelper.newBuilderWithString("wifiName: ").append(wifiName).toString(), 3);
            ArgSystemSettings.ServiceLocation serviceLocation = ArgSessionManager.sharedInstance().getSystemSettings().serviceLocation;
            // Blocks until provisioning reports success or failure
            String random = configurationController.startProvisioning(wifiName, wifiPassword, serviceLocation.getValue(), new ProvisionResultListener() {
                @Override
                public void onLog(String message) {
                    AppLogger.log(3, "xxxBatch", message);
                }

                @Override
                public void onSuccess(final DeviceResultModel result) {
                    // Only the first success is handled; a repeated success returns before
                    // registering again or counting the latch down a second time.
                    DeviceResultModel existResult = BleConfigTask.this.result;
                    if (existResult != null)
                        return;
                    BleConfigTask.this.result = result;
                    AppLogger.log(3, "batch", "蓝牙配网成功：：", JsonUtils.toJson(result));
                    Britetro_BleDeviceViewModel viewModel = BleConfigTask.this.getOuterViewModel();
                    BleDeviceModel deviceModel = BleConfigTask.this.model;
                    DeviceResultModel deviceResultModel = BleConfigTask.this.result;
                    // Registration gets a 3 minute timeout, and defaultIfEmpty supplies an empty
                    // ArgDevice if the chain completes without one, so DeviceRegisterConsumer
                    // always receives a value. Results are observed on the computation scheduler,
                    // and errors go to ConfigErrorLogger.
                    Disposable disposable =
                            viewModel.buildRegisterObservable(deviceModel, deviceResultModel)
                                    .timeout(3, TimeUnit.MINUTES)
                                    .defaultIfEmpty(new ArgDevice())
                                    .observeOn(Schedulers.computation())
                                    .subscribe(new DeviceRegisterConsumer(viewModel, deviceModel, deviceResultModel), ConfigErrorLogger.INSTANCE, Functions.EMPTY_ACTION, Functions.emptyConsumer());
                    viewModel.disposables.add(disposable);
                    // The latch opens only after the registration subscription exists, so run
                    // resumes with registration already under way.
                    latch.countDown();
                }

                @Override
                public void onFailed(int code, String message) {
                    AppLogger.log(3, "batch", "蓝牙配网失败：code = " + code + " and message = " + message);

                    // Each failure is kept in failedDevices and raises the shared failedCount; the
                    // new total is posted with false, for example the third failure posts (3,
                    // false).
                    BleConfigTask.this.getOuterViewModel().failedDevices.add(model);
                    failureLiveData.postValue(Pair.create(failedCount.incrementAndGet(), false));
                    latch.countDown();


                }
            });
            // If the wait is interrupted, the stack trace is printed and run carries on past the
            // latch.
            try {
                latch.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // Runs only when startProvisioning returned a non-empty random string, which is put
            // into a new result model on its own.
            if(!TextUtils.isEmpty(random)) {
                DeviceResultModel  model1 = new DeviceResultModel();
                model1.setRandom(random);
                buildRegisterObservable(model, model1);
            }
        }

        /**
         * Gives the anonymous provisioning listener a named way to reach the enclosing ViewModel.
         */
        final Britetro_BleDeviceViewModel getOuterViewModel() {
            return Britetro_BleDeviceViewModel.this;
        }
    }
}
