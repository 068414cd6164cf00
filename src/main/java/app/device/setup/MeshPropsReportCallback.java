/*
 * Closes the mesh property report step of an Observable chain by emitting the captured device and
 * completing. The chain therefore moves on to its next step after either outcome.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_BleDeviceViewModel;

import app.log.AppLogger;
import app.mvvm.result.SimpleResultCallback;

import com.dorrovo.argracesdk.device.entity.ArgDevice;

import io.reactivex.ObservableEmitter;

public class MeshPropsReportCallback implements SimpleResultCallback<Object> {
    public final ObservableEmitter emitter;
    public final ArgDevice device;

    /**
     * Only the emitter and the device are kept; the view model argument is dropped.
     */
    public MeshPropsReportCallback(Britetro_BleDeviceViewModel viewModel, ObservableEmitter emitter, ArgDevice device) {
        this.emitter = emitter;
        this.device = device;
    }

    // A failed report does not stop the flow; the device is passed on anyway
    @Override
    public void onFailure(int errorCode, String message) {
        AppLogger.logError("reportRawMeshProps failed", errorCode, message);

        emitter.onNext(device);
        emitter.onComplete();
    }

    @Override
    public void onSuccess(Object followUp) {
        // The reply object is not read. The emitted item is always the device captured at
        // construction.
        this.emitter.onNext(this.device);
        this.emitter.onComplete();
    }
}
