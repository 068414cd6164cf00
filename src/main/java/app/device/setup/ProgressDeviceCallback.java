/*
 * Ends a device stream step by emitting the device and completing whether the request succeeded or
 * failed, so an error here never stops the chain. The result value and the error details are
 * ignored.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_DeviceConnectProgressViewModel;

import app.mvvm.result.SimpleResultCallback;

import com.dorrovo.argracesdk.device.entity.ArgDevice;

import io.reactivex.ObservableEmitter;

public class ProgressDeviceCallback implements SimpleResultCallback<Object> {

    public final ObservableEmitter<? super ArgDevice> emitter;

    public final ArgDevice device;

    public ProgressDeviceCallback(Britetro_DeviceConnectProgressViewModel viewModel, ObservableEmitter<? super ArgDevice> emitter, ArgDevice device) {
        this.emitter = emitter;
        this.device = device;
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        emitter.onNext(device);
        emitter.onComplete();
    }

    @Override
    public void onSuccess(Object arg) {
        emitter.onNext(device);
        emitter.onComplete();
    }
}
