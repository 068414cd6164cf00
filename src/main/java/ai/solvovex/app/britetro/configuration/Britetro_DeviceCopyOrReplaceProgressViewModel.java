/*
 * Runs a copy or replace of a list of BLE devices, one device at a time, and publishes progress as
 * ConfigurationState values through configurationState. startCopyCurrentDevice takes
 * deviceModels[deviceIndex]. On its first call it builds one controller: a DeviceController when
 * copyMode is 1, otherwise a DeviceCopier. Later devices reuse that controller with a new
 * bleDevice. The controller reports its steps to stepListener, which maps them through toState to
 * 0, 1 or 2. A success mapped to 2 moves to the next device, and running past the end posts
 * success with state 3. Controller subscriptions go into the shared disposables, and onCleared
 * releases the controller.
 */
package ai.solvovex.app.britetro.configuration;

import ai.solvovex.app.britetro.configuration.data.model.BleDeviceModel;
import ai.solvovex.app.britetro.configuration.data.model.ConfigurationState;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.smart.home.core.device.setup.DeviceController;
import app.device.mesh.setup.DeviceCopier;

import com.dorrovo.argracesdk.device.entity.DeviceRelativeFunctionInfo;
import com.dorrovo.argracesdk.utils.LogUtil;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class Britetro_DeviceCopyOrReplaceProgressViewModel extends Britetro_BleDeviceViewModel {

    //总流程失败或成功的最终状态点
    public MutableLiveData<ConfigurationState> configurationState = new MutableLiveData<>();
    //wifi名
    public String wifiName;
    //设备路由方式
    public int deviceMode;
    //设备关联功能
    public DeviceRelativeFunctionInfo relativeFunctionInfo;
    //更换设备，还是复制设备
    public int copyMode;

    /**
     * Must be assigned before startCopyCurrentDevice runs, because a null list fails on size().
     */
    public List<BleDeviceModel> deviceModels;
    /**
     * Index into deviceModels of the device in progress; only onStepDone advances it.
     */
    public int deviceIndex = 0;
    /**
     * Built on the first startCopyCurrentDevice call and reused for every later device, so
     * wifiName, deviceMode and relativeFunctionInfo are read only when it is built.
     */
    public DeviceController copyTask;
    public BleDeviceModel currentDevice;

    public Britetro_DeviceCopyOrReplaceProgressViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Hands each subscription the controller creates to disposables, so it is disposed along with
     * this view model.
     */
    public final DeviceController.SubscribeConsumer disposableListener = new DeviceController.SubscribeConsumer() {
        @Override
        public void accept(Disposable disposable) {
            disposables.add(disposable);
        }
    };

    /**
     * onStep posts loading, onProgress counts as a step success, and onError only posts a failure.
     * An error therefore never advances deviceIndex, and the run stops on the failing device.
     */
    public final DeviceController.CopyListener stepListener = new DeviceController.CopyListener() {
        @Override
        public void onStep(int step) {
            logDebug("onStepLoading: " + step);
            int state = toState(Britetro_DeviceCopyOrReplaceProgressViewModel.this, step);
            configurationState.postValue(ConfigurationState.loading(state));
        }

        @Override
        public void onProgress(int step) {
            logDebug("onStepSuccess: " + step);
            int state = toState(Britetro_DeviceCopyOrReplaceProgressViewModel.this, step);
            onStepDone(state);
        }

        @Override
        public void onError(int step, int code, String msg) {
            logDebug("onStepFailure: " + step + " , code=" + code + ", msg=" + msg);
            int state = toState(Britetro_DeviceCopyOrReplaceProgressViewModel.this, step);
            configurationState.postValue(ConfigurationState.failure(state, code, msg));
        }
    };

    // 将复制流程的步骤映射为整体状态
    public static int toState(Britetro_DeviceCopyOrReplaceProgressViewModel model, int step) {
        // Steps 2 to 6 collapse to state 1, step 7 to state 2, which ends the current device, and
        // every other step to 0. For example, step 4 gives 1 and step 7 gives 2.
        switch (step) {
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                return 1;
            case 7:
                return 2;
            default:
                return 0;
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // The controller exists only after startCopyCurrentDevice has run, hence the null check.
        if (copyTask != null) {
            copyTask.release();
        }
    }

    public void logDebug(String log) {
        String msg = "【mesh】【copy-device】" + log;
        LogUtil.d(msg);
    }

    public final void onStepDone(int state) {
        // The success is posted before moving on. postValue delivers only the latest pending
        // value, so a quick loading post for the next device can replace it before observers see
        // it.
        configurationState.postValue(ConfigurationState.success(state));
        // 当前设备处理完成, 继续处理下一个设备
        if (state == 2) {
            // reset is called before the index moves, so the same controller is ready to take the
            // next device.
            if (copyTask != null) {
                copyTask.reset();
                deviceIndex++;
                startCopyCurrentDevice();
            }
        }
    }

    /**
     * 开始配网
     */
    public void startCopyCurrentDevice() {
        // Running past the last element, or starting with an empty list, finishes with state 3.
        // With two devices, the second device's step 7 makes deviceIndex 2, and onStepDone(3)
        // posts success without recursing, since 3 is not 2.
        if (deviceIndex >= deviceModels.size()) {
            onStepDone(3);
            return;
        }
        currentDevice = deviceModels.get(deviceIndex);
        if (copyTask != null) {
            // Later devices only replace the target device on the existing controller.
            copyTask.bleDevice = currentDevice;
        } else {
            // copyMode 1 builds a DeviceController. Any other value builds a DeviceCopier, which
            // also receives deviceMode as targetAddress.
            if (copyMode == 1) {
                DeviceController controller = new DeviceController();
                controller.context = getApplication();
                controller.placeHolderId = wifiName;
                controller.relativeFunctionInfo = relativeFunctionInfo;
                controller.bleDevice = currentDevice;
                controller.disposableCallback = disposableListener;
                controller.listener = stepListener;
                copyTask = controller;
            } else {
                DeviceCopier copier = new DeviceCopier();
                copier.context = getApplication();
                copier.placeHolderId = wifiName;
                copier.targetAddress = deviceMode;
                copier.relativeFunctionInfo = relativeFunctionInfo;
                copier.bleDevice = currentDevice;
                copier.disposableCallback = disposableListener;
                copier.listener = stepListener;
                copyTask = copier;
            }
        }
        // Progress for this device comes back through stepListener.
        copyTask.startCopy();
    }

}
