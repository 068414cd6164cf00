/*
 * Holds the state for the copy/replace screen: the arguments the activity copies in, live data
 * that the activity observes, and the home device list. sendSwitch hands scene execution to the
 * SceneResultLoader, passing sceneListLiveData for its results. executeLocalScene sends a vendor
 * mesh message and then reports it. updateSwitchStatus maps switch ids to switch property keys and
 * writes them to a group. taskListener turns DeviceController callbacks into statusLiveData values
 * and releases syncTask on success; onCleared releases a task still held.
 */
package ai.solvovex.app.britetro.configuration;

import ai.solvovex.android.mesh.ApplicationKey;
import ai.solvovex.android.mesh.BleMeshController;
import ai.solvovex.android.mesh.vendor.VendorNumberSetMeshMessage;
import ai.solvovex.app.britetro.configuration.data.model.BleDeviceModel;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeDeviceModel;
import ai.solvovex.app.britetro.mvvm.RxBaseViewModel;
import ai.solvovex.app.britetro.widget.SceneResultPopupWindow;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.lifecycle.MutableLiveData;

import app.mvvm.result.Result2;
import app.smart.home.core.device.setup.DeviceController;
import app.device.api.DeviceRepository2;
import app.device.api.HouseManager;
import app.mesh.group.MeshController;
import app.scene.listeners.rx.SceneResultLoader;
import app.britetro.callbacks.AppUtils;
import lib.json.core.util.JsonUtils;

import com.dorrovo.argracesdk.device.entity.ArgSubDevice;
import com.dorrovo.argracesdk.device.entity.DeviceRelativeFunctionInfo;
import com.dorrovo.argracesdk.scene.entity.ArgMeshSceneInfo;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class Britetro_ValidateDeviceViewModel extends RxBaseViewModel {
    public String holderId;
    public int meshAddress;
    public BleDeviceModel bleDevice;
    public DeviceRelativeFunctionInfo functionInfo; //设备功能信息

    /**
     * Assigned outside this class. taskListener releases it and sets it to null on its success
     * paths, so onCleared only releases a task that never finished.
     */
    public DeviceController syncTask; //同步任务控制器

    public MutableLiveData<Result2<DeviceRelativeFunctionInfo>> deviceInfoLiveData = new MutableLiveData<>();
    public MutableLiveData<Result2<Pair<Integer, List<SceneResultPopupWindow.SceneResultItem>>>> sceneListLiveData = new MutableLiveData<>();
    public MutableLiveData<Result2<Pair<Integer, ArgMeshSceneInfo>>> sceneInfoLiveData = new MutableLiveData<>();
    public MutableLiveData<Result2<Integer>> resultLiveData = new MutableLiveData<>();
    public SceneResultLoader repository;
    /**
     * Searched by updateSwitchStatus; while it is empty, no switch id resolves to a property key.
     */
    public List<Britetro_HomeDeviceModel> homeDevices = new ArrayList<>(); //设备列表
    /**
     * A value of 2 turns an error at state 7 into success in taskListener.
     */
    public int taskType; //同步类型

    public Britetro_ValidateDeviceViewModel(@NonNull Application application) {
        super(application);
        // The return value is discarded; only the call's side effects matter.
        DeviceRepository2.getInstance();
        repository = new SceneResultLoader(null);
    }

    /**
     * 加载场景执行结果
     */
    public void sendSwitch(String oldDeviceMeshAddress, int newDeviceMeshAddress, boolean isLocalMesh) {
        repository.executeScene(oldDeviceMeshAddress,
                newDeviceMeshAddress, isLocalMesh, sceneListLiveData);
    }

    /**
     * 执行本地场景
     * @param sceneKey
     */
    public void executeLocalScene(String sceneKey) {
        // Without an application key nothing is sent or reported.
        ApplicationKey applicationKey = BleMeshController.getInstance().getApplicationKey();
        if(applicationKey == null){
            return;
        }
        // 0xFFFF is the mesh all-nodes address, and the same value is used as the send target
        // below.
        VendorNumberSetMeshMessage vendorNumberSetMeshMessage = new VendorNumberSetMeshMessage(applicationKey, 0xFFFF, 0x1021, sceneKey);
        MeshController meshController = MeshController.InstanceHolder.instance;
        meshController.sendDirect(0xFFFF, vendorNumberSetMeshMessage);
        // The report is made right after sending, without waiting for any acknowledgement.
        meshController.meshRequest.reportExecuteLocalScene(HouseManager.getInstance().currentHouseId, sceneKey, null);
    }

    /**
     * For each switch id, the first qualifying home device that owns it as a sub device decides
     * the keys. A single device yields all its switch keys; a mesh device yields the key at its
     * address's position; any other device yields the key at its 1-based device key, or all keys
     * when that key is empty. Every key found maps to "1" or "0".
     */
    public void updateSwitchStatus(int ownerGroup, List<String> switchIdList, boolean isOn) {
        // A null or empty list returns without writing anything to the group.
        if (switchIdList == null || switchIdList.isEmpty()) {
            return;
        }
        // A key reached from several switch ids is just overwritten with the same value.
        Map<String, String> statusMap = new HashMap<>();
        //通知远端更新属性
        for (String deviceId : switchIdList) {
            // Reset for each switch id; it stays null when no home device matches, and then that
            // id adds nothing.
            Set<String> iotIds = null;
            if (homeDevices != null && !homeDevices.isEmpty()) {
                for (Britetro_HomeDeviceModel homeDevice : homeDevices) {
                    if (!homeDevice.isSwitchControlEnabled() || homeDevice.getSwitchProperty() == null) {
                        continue;
                    }
                    if (homeDevice.isNoSubDevice()) {
                        continue;
                    }
                    ArgSubDevice subDevice = homeDevice.getSubDevice(deviceId);
                    if (subDevice == null) {
                        continue;
                    }
                    if (homeDevice.isSingleDevice()) {
                        iotIds = homeDevice.getSwitchProperty().keySet();
                        break;
                    } else if (homeDevice.isMeshDevice()) {
                        Integer meshAddress = subDevice.getMeshAddress();
                        Map.Entry<String, String> targetSwitch = null;
                        if (meshAddress != null) {
                            // Looks up the address's position in the mesh address list and uses it
                            // to index the switch entries in iteration order. For example, index 2
                            // with only two entries finds no key, and the search moves on to later
                            // home devices.
                            int index = homeDevice.getMeshAddressList().indexOf(meshAddress);
                            if (index >= 0) {//需要判断index范围，否则可能会crash
                                if (index < homeDevice.getSwitchProperty().entrySet().size()) {
                                    targetSwitch = new ArrayList<>(homeDevice.getSwitchProperty().entrySet()).get(index);
                                }
                            }
                        }
                        if (targetSwitch != null) {
                            Map.Entry<String, String> propOfAddress = targetSwitch;
                            iotIds = new TreeSet<String>() {{
                                add(propOfAddress.getKey());
                            }};
                            break;
                        }
                    } else {
                        // An empty device key means the whole device, so all of its switch keys
                        // are used.
                        if (TextUtils.isEmpty(subDevice.getDeviceKey())) {
                            iotIds = homeDevice.getSwitchProperty().keySet();
                            break;
                        }
                        // The key is treated as 1-based: with three switch entries, key "2" picks
                        // the entry at list index 1. A key outside 1..size skips this home device.
                        int subKey = AppUtils.parseIntSafe(subDevice.getDeviceKey());
                        if (subKey <= 0 || subKey > homeDevice.getSwitchProperty().size()) {
                            continue;
                        }
                        Map.Entry<String, String> entry = new ArrayList<>(homeDevice.getSwitchProperty().entrySet()).get(subKey - 1);
                        iotIds = new TreeSet<String>() {{
                            add(entry.getKey());
                        }};
                        break;
                    }
                }
            }
            if (iotIds != null) {
                for (String iotIdItem : iotIds) {
                    statusMap.put(iotIdItem, isOn ? "1" : "0");
                }
            }
        }
        //修改组设备属性
        MeshController.InstanceHolder.instance.modifyGroupProps(ownerGroup, JsonUtils.toJson(statusMap), null);
    }

    /**
     * Receives loading on each step, then either success true or a failure carrying the code and
     * the message.
     */
    public MutableLiveData<Result2<Boolean>> statusLiveData = new MutableLiveData<>();

    public final DeviceController.SubscribeConsumer subscriptionListener = new DeviceController.SubscribeConsumer() {
        @Override
        public void accept(Disposable disposable) {
            // Ties subscriptions opened by the controller to this view model's disposables
            // container.
            disposables.add(disposable);
        }
    };

    public final DeviceController.CopyListener taskListener = new DeviceController.CopyListener() {
        @Override
        public void onError(int errorState, int errorCode, String errorMsg) {
            // For taskType 2 an error at state 7 counts as completion and releases the task; every
            // other error posts a failure and keeps syncTask.
            if (errorState == 7 && taskType == 2) {
                //taskType为2时，该阶段出错按成功处理
                statusLiveData.postValue(Result2.success(true));
                syncTask.release();
                syncTask = null;
                return;
            }
            statusLiveData.postValue(Result2.failure(errorCode, errorMsg));
        }

        @Override
        public void onStep(int currentStep) {
            statusLiveData.postValue(Result2.loading());
        }

        @Override
        public void onProgress(int progress) {
            // Only progress value 7 counts as finished, and every other value is ignored.
            if (progress == 7) {
                statusLiveData.postValue(Result2.success(true));
                syncTask.release();
                syncTask = null;
            }
        }
    };

    @Override
    public void onCleared() {
        super.onCleared();
        // Releases a task that is still running when the view model goes away.
        if (syncTask != null) {
            syncTask.release();
        }
    }
}
