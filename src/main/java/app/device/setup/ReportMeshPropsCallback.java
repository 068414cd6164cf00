/*
 * Finishes the mesh props report step by emitting the device and completing on both success and
 * failure. A failed report is only logged under "reportMeshProps failed", and the connect stream
 * goes on with the same device.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_DeviceConnectProgressViewModel;

import app.mvvm.result.SimpleResultCallback;
import app.log.AppLogger;

import com.dorrovo.argracesdk.device.entity.ArgDevice;

import io.reactivex.ObservableEmitter;

public class ReportMeshPropsCallback implements SimpleResultCallback<Object> {

    public final ObservableEmitter<? super ArgDevice> emitter;

    public final ArgDevice device;

    public ReportMeshPropsCallback(Britetro_DeviceConnectProgressViewModel viewModel, ObservableEmitter<? super ArgDevice> emitter, ArgDevice device) {
        this.emitter = emitter;
        this.device = device;
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        AppLogger.logFailure("reportMeshProps failed", errorCode, errorMsg);
        emitter.onNext(device);
        emitter.onComplete();
    }

    @Override
    public void onSuccess(Object arg) {
        emitter.onNext(device);
        emitter.onComplete();
    }
}
