/*
 * Ends a one-item Observable step by emitting a device captured at construction, whichever way the
 * call turns out.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_BleDeviceViewModel;

import app.mvvm.result.SimpleResultCallback;

import com.dorrovo.argracesdk.device.entity.ArgDevice;

import io.reactivex.ObservableEmitter;

public class DeviceEmitterCallback implements SimpleResultCallback {
    public final ObservableEmitter emitter;
    public final ArgDevice device;

    /**
     * The view model parameter is accepted but not kept.
     */
    public DeviceEmitterCallback(Britetro_BleDeviceViewModel viewModel, ObservableEmitter emitter, ArgDevice device) {
        this.emitter = emitter;
        this.device = device;
    }

    @Override
    public void onFailure(int errorCode, String message) {
        // A failure is not passed on as an error. Downstream receives the same device and
        // completion as on success, so it cannot tell the two apart.
        this.emitter.onNext(this.device);
        this.emitter.onComplete();
    }

    @Override
    public void onSuccess(Object data) {

        ArgDevice device = (ArgDevice) data;
        this.emitter.onNext(this.device);
        this.emitter.onComplete();
    }
}
