/*
 * Drives device setup. connectDevice runs one of two paths: a batch BLE provisioner for mode 6, or
 * the provider that MeshSetupController picks for the mode, given the Wi-Fi credentials and the
 * current service location. Either path stores the result in deviceResult and calls
 * registerDevice. registerDevice runs the Rx create/setup/connect chain, retries it within a time
 * budget, and posts loading, success and failure ConfigurationState values to stateLiveData. A
 * non-null deviceResult also marks that registration has started, so later success callbacks on
 * the provider path are dropped. onCleared stops the esptouch task, the provider, the batch
 * provisioner and the soft-AP config.
 */
package ai.solvovex.app.britetro.configuration;

import ai.solvovex.android.mesh.provisioning.ProvisioningDevice;
import ai.solvovex.app.britetro.configuration.data.model.BleDeviceModel;
import ai.solvovex.app.britetro.configuration.data.model.ConfigurationState;
import ai.solvovex.app.britetro.networksdk.ble.data.BleDevice;
import ai.solvovex.app.britetro.networksdk.protocol.bean.DeviceResultModel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.device.api.HouseManager;
import app.mesh.setup.MeshSetupController;
import app.mesh.setup.smartconfig.SmartConfigV3Sender;
import app.device.mesh.provision.ProvisionListener;
import app.mesh.callback.ProvisionResultListener;
import app.mesh.provision.BatchProvisioner;
import app.mesh.provision.ProvisionSession;
import app.smartconfig.broadcast.SmartConfigSender;
import app.device.setup.CreateDeviceSubscribe;
import app.device.setup.DeviceConnectMapper;
import app.device.setup.DeviceSetupObservableMapper;
import app.device.setup.ErrorRetryMapper;

import com.espressif.iot.esptouch.IEsptouchResult;
import com.espressif.iot.esptouch.IEsptouchTask;
import com.dorrovo.argracesdk.ArgSessionManager;
import com.dorrovo.argracesdk.ArgSystemSettings;
import com.dorrovo.argracesdk.device.ArgDeviceRegistration;
import com.dorrovo.argracesdk.device.entity.ArgCreateDevice;
import com.dorrovo.argracesdk.device.entity.ArgDevice;
import com.dorlavex.yaokansdk.manager.Yaokan;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import io.reactivex.internal.operators.observable.ObservableCreate;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;

import lib.json.core.util.JsonUtils;
import app.log.Logger2;

public class Britetro_DeviceConnectProgressViewModel extends Britetro_BleDeviceViewModel {

    /**
     * 配网模式
     */
    public int configMode = 0;

    /**
     * Created in the constructor. Its provider is destroyed and cleared in onCleared.
     */
    public MeshSetupController configManager;

    public ArgDeviceRegistration deviceRegistration = new ArgDeviceRegistration();

    /**
     * Every update uses postValue, so the provisioning and Rx callbacks may post from any thread.
     */
    public MutableLiveData<ConfigurationState> stateLiveData = new MutableLiveData<>();

    // ESP
    public String pendingSsid;
    public IEsptouchTask esptouchTask;

    // BLE
    public BatchProvisioner bleProvisioner;

    /**
     * registerDevice reads this without a null check, so it must be set before that call.
     * onSuccess on the provider path also returns early while it is non-null.
     */
    public DeviceResultModel deviceResult;
    public IEsptouchResult esptouchResult;

    /**
     * Set to false only when a mode 1 provisioning attempt fails.
     */
    public boolean canRetry = true;
    public Disposable subscription;

    public Britetro_DeviceConnectProgressViewModel(@NonNull Application application) {
        super(application);
        configManager = new MeshSetupController(application);
    }

    // 设备ID -> 版本
    public HashMap<String, String> deviceVersions = new HashMap<>();


    public HouseManager deviceManager = HouseManager.getInstance();

    @Override
    public void onCleared() {
        super.onCleared();
        // Interrupts the task only if it has not already been cancelled.
        if (esptouchTask != null && !esptouchTask.isCancelled()) {
            esptouchTask.interrupt();
        }
        if (configManager.provider != null) {
            configManager.provider.onDestroy();
            // Cleared after onDestroy, so a second pass skips the provider.
            configManager.provider = null;
        }
        if (deviceVersions != null) {
            deviceVersions.clear();
        }
        if (bleProvisioner != null) {
            bleProvisioner.stop();
            bleProvisioner = null;
        }
        // 停止softApConfig配网标识
        Yaokan.instance().stopSoftApConfig();
    }

    /**
     * Disposes only a live subscription and then drops the reference, so repeated calls do
     * nothing.
     */
    public void cancelSubscription() {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
            subscription = null;
        }
    }

    public final void registerDevice() {
        // Loading is posted on step 7 when a target mesh UUID is set, otherwise on step 1. Failure
        // is always reported on step 1 and success on step 2.
        stateLiveData.postValue(ConfigurationState.loading(hasTargetMeshUuid() ? 7 : 1));
        String random = deviceResult.getRandom();
        String nodeType = deviceResult.getNodeType();
        String deviceId = deviceResult.getDeviceId();
        String deviceKey = deviceResult.getDeviceKey();
        String mac = deviceResult.getMac();
        String meshAddress = deviceResult.getMeshAddress();
        String meshDeviceStatus = deviceResult.getMeshDeviceStatus();
        String version = deviceResult.getVersion();
        ArgCreateDevice.ProtocolType protocolType = deviceResult.getProtocolType();
        String protocolTypeStr = deviceResult.getProtocolTypeStr();
        // Records the firmware version under the device id. A repeated id overwrites the earlier
        // version.
        deviceVersions.put(deviceId, version);
        Observer<Object> observer = new Observer<Object>() {
            @Override
            public void onError(Throwable e) {
                Logger2.log("registerDevice failed: " + e.getMessage());
                stateLiveData.postValue(ConfigurationState.failure(
                        1,
                        -1,
                        e.getMessage()
                ));
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Added to disposables so the chain is disposed together with the view
                // model.
                disposables.add(d);
            }

            @Override
            public void onNext(Object o) {
                // Each item the chain emits is expected to be an ArgDevice. It is attached to a
                // step 2 success state even when it is null.
                ArgDevice device = (ArgDevice) o;
                if (device != null) {
                    Logger2.log(JsonUtils.toJson(device));
                }

                ConfigurationState state = ConfigurationState.success(2);
                state.setDevice(device);
                stateLiveData.postValue(state);
            }

            @Override
            public void onComplete() {
            }
        };
        CreateDeviceSubscribe createDeviceSubscribe = new CreateDeviceSubscribe(this, nodeType, random, deviceId, deviceKey, mac, meshAddress,
                version, protocolType, protocolTypeStr);
        ObservableCreate<Object> inner = new ObservableCreate<>(createDeviceSubscribe);
        DeviceSetupObservableMapper deviceSetupObservableMapper = new DeviceSetupObservableMapper(this, meshDeviceStatus);
        DeviceConnectMapper deviceConnectMapper = new DeviceConnectMapper(this);
        TimeoutRetryFunction timeoutRetryFunction = new TimeoutRetryFunction(this);
        // Passing false and Integer.MAX_VALUE gives the default unbounded flatMap, where the first
        // inner error ends the chain. retryWhen then resubscribes from CreateDeviceSubscribe while
        // TimeoutRetryFunction allows it. The work runs on the single scheduler and the observer
        // runs on the main thread.
        inner.flatMap(deviceSetupObservableMapper, false, Integer.MAX_VALUE)
                .flatMap(deviceConnectMapper, false, Integer.MAX_VALUE)
                .retryWhen(timeoutRetryFunction)
                .subscribeOn(io.reactivex.schedulers.Schedulers.single())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Retry handler for registerDevice. A weak reference is held so that pending retries do not
     * keep the view model alive.
     */
    public static class TimeoutRetryFunction implements Function {
        public WeakReference<Britetro_DeviceConnectProgressViewModel> viewModelRef;

        public long timeoutMillis = 0L;

        public long startTimeMillis = 0L;

        @Override
        public Object apply(Object inner) throws Exception {
            // Receives the error stream from retryWhen. Each error goes through ErrorRetryMapper,
            // which is given this object and so its start time and budget.
            return ((Observable) inner).flatMap(new ErrorRetryMapper(this), false, Integer.MAX_VALUE);
        }

        public TimeoutRetryFunction(Britetro_DeviceConnectProgressViewModel viewModel) {
            viewModelRef = new WeakReference<>(viewModel);
            // The clock starts when the chain is built, not per attempt, so all retries share one
            // budget.
            startTimeMillis = System.currentTimeMillis();
            // Mode 2 gets 200 * 1000L = 200000 ms. Every other mode gets 90000 ms.
            timeoutMillis = viewModel.configMode == 2
                    ? 200 * 1000L
                    : 90 * 1000L;
        }
    }

    public void connectDevice(BleDeviceModel bleDeviceModel, String ssid, String password) {
        // Mode 6 wraps the single device in a one-element list for the batch provisioner.
        if (configMode == 6) {
            stateLiveData.postValue(ConfigurationState.loading(hasTargetMeshUuid() ? 6 : 0));
            bleProvisioner = new BatchProvisioner();
            // A device that fails can trigger both onFailure and onComplete(false). Both post the
            // same step 0 "timeout" failure.
            bleProvisioner.start2(Collections.singletonList(bleDeviceModel), ssid, password, new ProvisionListener() {
                @Override
                public void onSuccess(BleDeviceModel meshNode, DeviceResultModel nodeResult) {
                    deviceResult = nodeResult;
                    registerDevice();
                }

                @Override
                public void onFailure(BleDeviceModel meshNode) {
                    //超时
                    stateLiveData.postValue(ConfigurationState.failure(
                            0,
                            -1,
                            "timeout"
                    ));
                }

                @Override
                public void onComplete(boolean complete) {
                    if (!complete) {
                        stateLiveData.postValue(ConfigurationState.failure(
                                0,
                                -1,
                                "timeout"
                        ));
                    }
                }
            });
        } else {
            // Only SmartConfigV3Sender and ProvisionSession providers receive the chosen BLE
            // device. ProvisionSession also gets a ProvisioningDevice built from the device's
            // Bluetooth device and scan record.
            SmartConfigSender provider = configManager.selectProvider(configMode);
            if (provider instanceof SmartConfigV3Sender) {
                ((SmartConfigV3Sender) provider).bleDevice = bleDeviceModel.getDevice();
            } else if (provider instanceof ProvisionSession) {
                ProvisionSession meshProvider = (ProvisionSession) provider;
                BleDevice device = bleDeviceModel.getDevice();
                meshProvider.device = device;
                meshProvider.provisioningDevice = new ProvisioningDevice(device.device, device.scanRecord);
            }
            // The password is masked in the log.
            Logger2.logFormat("DeviceConnectProgressViewModel","wifiName: %s, password: %s ,mode = %s",ssid,"******",(configMode+""));
            if (configMode != 1) {
                stateLiveData.postValue(ConfigurationState.loading(hasTargetMeshUuid() ? 6 : 0));
            }
            ArgSystemSettings.ServiceLocation serviceLocation = ArgSessionManager
                    .sharedInstance()
                    .getSystemSettings()
                    .serviceLocation;
            // A non-empty returned token starts registration at once (see below), without waiting
            // for onSuccess.
            String token = configManager.startProvisioning(ssid, password, serviceLocation.getValue(), new ProvisionResultListener() {

                @Override
                public void onLog(String log) {
                    Logger2.logFormat("DeviceConnectProgressViewModel", log, (Object[]) null);
                }

                @Override
                public void onSuccess(DeviceResultModel result) {
                    // Once a token or an earlier success has set deviceResult, later results are
                    // ignored.
                    if (deviceResult != null) {
                        return;
                    }
                    int mode = configManager.mode;
                    // The Wi-Fi cloud check applies to mode 2, and to gateway nodes in mode 6.
                    if (mode == 2 || (mode == 6 && result.isGatewayNode())) {
                        ConfigurationState state;
                        // Any code other than "0" ends in a failure. The wifiCloud bits only
                        // choose which one. For example, wifiCloud 2 under CN gives 2 & 0x01 = 0,
                        // so failure 0x20. wifiCloud 3 under CN passes the CN bit but still falls
                        // to failure 0x10.
                        if (!TextUtils.equals("0",result.getCode())){
                            int wifiCloud = Integer.parseInt(result.getWifiCloud());
                            if (wifiCloud == 0) {
                                //16:WiFi设备不支持
                                //0: (0000 0000)不确定域名   WiFi设备不支持
                                state = ConfigurationState.failure(0,0x10,"not support");
                            }else{
                                ArgSystemSettings.ServiceLocation location = ArgSessionManager
                                        .sharedInstance()
                                        .getSystemSettings()
                                        .serviceLocation;
                                if (location.getValue() == ArgSystemSettings.ServiceLocation.CN.getValue()
                                        && (wifiCloud & 0x01) == 0) {
                                    //32:设备不支持在中国使用
                                    //1 (0000 0001)中国   CN   WiFi设备不支持
                                    state = ConfigurationState.failure(0,0x20,"not support zh");
                                }else if (location.getValue() == ArgSystemSettings.ServiceLocation.US.getValue()
                                        && (wifiCloud & 0x02) == 0) {
                                    //48:设备不支持在美国使用
                                    //2 (0000 0010)美国   US   WiFi设备不支持
                                    state = ConfigurationState.failure(0,0x30,"not support us");
                                }else{
                                    //16:WiFi设备不支持
                                    state = ConfigurationState.failure(0,0x10,"not support");
                                }
                            }
                        }else {
                            state = ConfigurationState.success(0);
                        }
                        // Only a state whose value is 3 stops here. Any other state, such as the
                        // success built for code "0", falls through to registration.
                        if (state.getState() == 3) {
                            //不支持WiFi配网
                            stateLiveData.postValue(state);
                            return;
                        }
                    }
                    // Every mode except 1 goes on to registration with this result.
                    if (configManager.mode != 1) {
                        Logger2.logFormat("DeviceConnectProgressViewModel", "蓝牙通信结束：：%s", JsonUtils.toJson(result));
                        deviceResult = result;
                        registerDevice();
                    }
                }

                @Override
                public void onFailed(int code, String msg) {
                    Logger2.logFormat("DeviceConnectProgressViewModel", "onFailed -> code = %s,msg = %s",code,msg);
                    // Mode 1 posts no failure state and only blocks retries.
                    if (configMode == 1) {
                        canRetry = false;
                    } else {
                        stateLiveData.postValue(ConfigurationState.failure(
                                0,
                                code,
                                msg
                        ));
                    }
                }
            });
            if (!TextUtils.isEmpty(token)) {
                // The new result carries only the token as its random value. Its other fields stay
                // at the model's defaults.
                deviceResult = new DeviceResultModel();
                deviceResult.setRandom(token);
                registerDevice();
            }
        }
    }

}
