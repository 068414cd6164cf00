/*
 * Turns a result callback into RxJava emitter events. It emits the device given at construction
 * and completes on either outcome, so this step never stops the surrounding chain.
 */
package app.device.mesh.setup;

import app.smart.home.core.device.setup.DeviceController;

import app.mvvm.result.SimpleResultCallback;

import com.dorrovo.argracesdk.device.entity.ArgDevice;

import io.reactivex.ObservableEmitter;

public class DeviceResultCallback implements SimpleResultCallback<Object> {

    public final ObservableEmitter emitter;
    public final ArgDevice device;

    public DeviceResultCallback(DeviceController presenter,
                                ObservableEmitter emitter,
                                ArgDevice device) {
        this.emitter = emitter;
        this.device = device;
    }

    @Override
    public void onSuccess(Object data) {
        // 总是返回成功
        emitter.onNext(device);
        emitter.onComplete();
    }

    /**
     * The failure code and message are dropped without being logged.
     */
    @Override
    public void onFailure(int code, String msg) {
        // 总是返回成功
        emitter.onNext(device);
        emitter.onComplete();
    }
}
