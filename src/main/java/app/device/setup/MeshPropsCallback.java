/*
 * Completes an RxJava emitter once a mesh props report finishes, emitting the same ArgDevice
 * whatever the outcome, so the stream always moves on past this step. The view model passed to the
 * constructor is not kept.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_BleDeviceViewModel;

import app.mvvm.result.SimpleResultCallback;

import com.blankj.utilcode.util.LogUtils;

import com.dorrovo.argracesdk.device.entity.ArgDevice;

import io.reactivex.ObservableEmitter;

public class MeshPropsCallback implements SimpleResultCallback<Object> {
    public final ObservableEmitter emitter;
    public final ArgDevice device;

    public MeshPropsCallback(Britetro_BleDeviceViewModel viewModel, ObservableEmitter emitter, ArgDevice device) {
        this.emitter = emitter;
        this.device = device;
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        // A failure is only logged; the device is still emitted and the stream completed exactly
        // as on success, so downstream cannot tell the two apart.
        LogUtils.a("reportMeshProps failed", errorCode, errorMsg);
        this.emitter.onNext(this.device);
        this.emitter.onComplete();
    }

    @Override
    public void onSuccess(Object data) {
        this.emitter.onNext(this.device);
        this.emitter.onComplete();
    }
}
