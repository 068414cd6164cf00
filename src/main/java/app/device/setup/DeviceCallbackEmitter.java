/*
 * Bridges a result callback into an RxJava emitter for one device. On success and on failure
 * alike, it emits the device it was built with and then completes, so this stream never errors and
 * downstream steps always receive that device.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_BleDeviceViewModel;

import app.mvvm.result.SimpleResultCallback;

import com.dorrovo.argracesdk.device.entity.ArgDevice;

import io.reactivex.ObservableEmitter;

public class DeviceCallbackEmitter implements SimpleResultCallback {
    public final ObservableEmitter emitter;
    public final ArgDevice device;

    public DeviceCallbackEmitter(Britetro_BleDeviceViewModel britetro_BleDeviceViewModel, ObservableEmitter emitter, ArgDevice argDevice) {
        this.emitter = emitter;
        this.device = argDevice;
    }

    @Override // app.mvvm.result.SimpleResultCallback
    public void onFailure(int i, String str) {
        this.emitter.onNext(this.device);
        this.emitter.onComplete();
    }

    @Override // app.mvvm.result.SimpleResultCallback
    public void onSuccess(Object obj) {
        ArgDevice device = (ArgDevice) obj;
        this.emitter.onNext(this.device);
        this.emitter.onComplete();
    }
}
