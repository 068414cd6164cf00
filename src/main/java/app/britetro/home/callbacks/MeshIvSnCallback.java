/*
 * Turns a provisioner info callback into Observable events. A success emits one
 * ArgMeshProvisionerInfo and then completes, while a failure ends the stream with an error.
 */
package app.britetro.home.callbacks;

import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeViewModel;

import app.mvvm.result.SimpleResultCallback;
import app.log.AppLogger;

import com.dorrovo.argracesdk.mesh.entity.ArgMeshProvisionerInfo;

import io.reactivex.ObservableEmitter;

/**
 * Passes the reported mesh IV index and sequence number on to the emitter.
 */
public class MeshIvSnCallback implements SimpleResultCallback {
    public final ObservableEmitter emitter;

    public MeshIvSnCallback(Britetro_HomeViewModel viewModel, ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onFailure(int code, String message) {
        // Only the message is kept; the failure code is not carried into the Throwable.
        this.emitter.onError(new Throwable(message));
    }

    @Override
    public void onSuccess(Object obj) {
        ArgMeshProvisionerInfo data = (ArgMeshProvisionerInfo) obj;
        // The address, IV index and sequence number are logged before the value is emitted.
        AppLogger.log("fetchIVAndSN: address:" + data.getUserUnicastAddress() + "; ivIndex:" + data.getIvIndex() + "; sequenceNumber:" + data.getSequenceNumber());
        this.emitter.onNext(data);
        this.emitter.onComplete();
    }
}
