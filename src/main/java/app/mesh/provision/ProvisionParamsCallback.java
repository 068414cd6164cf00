/*
 * Passes the result of the provisioning-parameter request to an RxJava emitter, emitting the
 * parameters and completing on success or source error 80 on failure.
 */
package app.mesh.provision;

import com.dorrovo.argracesdk.mesh.entity.ArgMeshProvisionParams;

import app.mvvm.result.SimpleResultCallback;
import app.text.TextHelper;

public class ProvisionParamsCallback implements SimpleResultCallback<ArgMeshProvisionParams> {

    public final io.reactivex.ObservableEmitter emitter;

    public ProvisionParamsCallback(ProvisionSession session, io.reactivex.ObservableEmitter emitter) {
        this.emitter = emitter;
    }


    @Override
    public void onFailure(int code, String message) {
        // The failure code and message are dropped; source error 80 is emitted instead.
        TextHelper.emitSourceError(80, "fetch provision params failed", emitter);
    }

    @Override
    public void onSuccess(ArgMeshProvisionParams data) {
        emitter.onNext(data);
        emitter.onComplete();
    }
}
