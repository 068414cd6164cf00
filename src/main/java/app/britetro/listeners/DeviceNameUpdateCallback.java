/*
 * Bridges a simple result callback to an RxJava emitter for a device-name change. A failure emits
 * a failure Result2 carrying the code and message. A success clears the view model's session cache
 * and emits a success Result2 wrapping a name-update event for the name given at construction.
 * Both paths complete the stream right after their single item.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.data.model.Britetro_ActionResultModel;
import ai.solvovex.app.britetro.devices.Britetro_DeviceModifyViewModel;
import ai.solvovex.app.britetro.events.DeviceUpdateEvent;

import app.mvvm.result.Result2;
import app.mvvm.result.SimpleResultCallback;

// 处理请求回调，并通过 emitter 发射结果
public class DeviceNameUpdateCallback implements SimpleResultCallback {
    public final Britetro_DeviceModifyViewModel viewModel;
    public final io.reactivex.ObservableEmitter emitter;
    public final String deviceName;

    public DeviceNameUpdateCallback(Britetro_DeviceModifyViewModel viewModel, io.reactivex.ObservableEmitter emitter, String deviceName) {
        this.viewModel = viewModel;
        this.emitter = emitter;
        this.deviceName = deviceName;
    }

    @Override
    public void onFailure(int code, String message) {
        // 请求失败，发射失败结果
        emitter.onNext(Result2.failure(code, message));
        // Completing after the single item ends the stream, so a subscriber receives one result
        // per request.
        emitter.onComplete();
    }

    @Override
    public void onSuccess(Object data) {
        // 请求成功，发射成功结果
        final Britetro_ActionResultModel result = (Britetro_ActionResultModel) data;
        viewModel.sessionInfo.clearCache();
        emitter.onNext(Result2.success(DeviceUpdateEvent.updateDeviceName(deviceName)));
        emitter.onComplete();
    }
}
