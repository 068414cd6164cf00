/*
 * Finishes the raw mesh props report step by emitting the device and completing whatever the
 * outcome. A failure is logged with its code and message under the DeviceConnectProgressViewModel
 * tag but does not end the stream with an error.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_DeviceConnectProgressViewModel;

import app.mvvm.result.SimpleResultCallback;
import app.log.Logger2;

import com.dorrovo.argracesdk.device.entity.ArgDevice;

import io.reactivex.ObservableEmitter;

public class ReportRawMeshPropsCallback implements SimpleResultCallback<Object> {

    public final ObservableEmitter<? super ArgDevice> emitter;

    public final ArgDevice device;

    public ReportRawMeshPropsCallback(Britetro_DeviceConnectProgressViewModel viewModel, ObservableEmitter<? super ArgDevice> emitter, ArgDevice device) {
        this.emitter = emitter;
        this.device = device;
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        Logger2.log("DeviceConnectProgressViewModel", "reportRawMeshProps failed code:%s,msg:%s", errorCode, errorMsg);
        emitter.onNext(device);
        emitter.onComplete();
    }

    @Override
    public void onSuccess(Object arg) {
        emitter.onNext(device);
        emitter.onComplete();
    }
}
