/*
 * Bridges a provisioning listener into an RxJava emitter. Log messages go to the debug log. A
 * success emits the scanned device paired with the result and then completes the stream. A failure
 * ends the stream with an error.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_BleDeviceViewModel;
import ai.solvovex.app.britetro.configuration.data.model.BleDeviceModel;
import ai.solvovex.app.britetro.networksdk.protocol.bean.DeviceResultModel;
import app.mesh.callback.ProvisionResultListener;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import io.reactivex.ObservableEmitter;

import android.util.Pair;

public class BleCommunicationCallback implements ProvisionResultListener {
    public final ObservableEmitter emitter;
    public final BleDeviceModel bleDevice;

    /**
     * The view model argument is not stored; only the emitter and the device are kept.
     */
    public BleCommunicationCallback(Britetro_BleDeviceViewModel viewModel, ObservableEmitter emitter, BleDeviceModel bleDeviceModel) {
        this.emitter = emitter;
        this.bleDevice = bleDeviceModel;
    }

    @Override
    public void onLog(String str) {
        LogUtils.log(3, "Britetro_BleDeviceViewModel", str);
    }

    @Override
    public void onSuccess(DeviceResultModel deviceResultModel) {
        LogUtils.log(3, "Britetro_BleDeviceViewModel", "蓝牙通信结束：：", GsonUtils.toJson(deviceResultModel));
        // onNext comes before onComplete, so downstream gets the pair before the stream ends.
        this.emitter.onNext(Pair.create(this.bleDevice, deviceResultModel));
        this.emitter.onComplete();
    }

    @Override
    public void onFailed(int i, String str) {
        LogUtils.log(3, "Britetro_BleDeviceViewModel", Integer.valueOf(i), str);
        // The failure code is only logged; the Throwable carries just the message.
        this.emitter.onError(new Throwable(str));
    }
}
