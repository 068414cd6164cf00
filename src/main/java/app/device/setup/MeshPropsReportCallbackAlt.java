/*
 * Behaves the same as MeshPropsReportCallback. A failed mesh property report is logged and
 * otherwise ignored, and in both cases the captured device is emitted, followed by completion.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_BleDeviceViewModel;

import app.log.AppLogger;
import app.mvvm.result.SimpleResultCallback;

import com.dorrovo.argracesdk.device.entity.ArgDevice;

import io.reactivex.ObservableEmitter;

public class MeshPropsReportCallbackAlt implements SimpleResultCallback<Object> {
    public final ObservableEmitter emitter;
    public final ArgDevice device;

    public MeshPropsReportCallbackAlt(Britetro_BleDeviceViewModel viewModel, ObservableEmitter emitter, ArgDevice device) {
        this.emitter = emitter;
        this.device = device;
    }

    @Override
    public void onFailure(int errorCode, String message) {
        // The error is only logged. Emitting the device keeps a report failure from ending the
        // enclosing Observable chain.
        AppLogger.logError("reportRawMeshProps failed", errorCode, message);
        this.emitter.onNext(this.device);
        this.emitter.onComplete();
    }

    @Override
    public void onSuccess(Object followUp) {
        // Success and failure leave downstream in the same state: one device item, then
        // completion.
        this.emitter.onNext(this.device);
        this.emitter.onComplete();
    }
}
