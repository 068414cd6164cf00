/*
 * Turns the outcome of a device registration into stream events. A non-null device is emitted and
 * the stream completed. A failure or a null device becomes a source error through
 * TextHelper.emitSourceError.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_DeviceConnectProgressViewModel;
import app.log.Logger2;
import app.mvvm.result.SimpleResultCallback;
import app.text.TextHelper;
import io.reactivex.ObservableEmitter;

import com.dorrovo.argracesdk.device.entity.ArgDevice;

public class DeviceConnectCallback implements SimpleResultCallback {
    public final ObservableEmitter emitter;

    /**
     * The view model is not kept; only the emitter is stored.
     */
    public DeviceConnectCallback(Britetro_DeviceConnectProgressViewModel viewModel, ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onFailure(int i, String str) {
        Logger2.log("DeviceConnectProgressViewModel", "failed:code = %s,msg = %s", Integer.valueOf(i), str);
        // After the subscriber is gone, a failure is only logged and nothing is emitted.
        if (!this.emitter.isDisposed()) {
            TextHelper.emitSourceError(i, str, this.emitter);
        }
    }

    @Override
    public void onSuccess(Object obj) {
        ArgDevice argDevice = (ArgDevice) obj;
        if (argDevice != null) {
            this.emitter.onNext(argDevice);
            this.emitter.onComplete();
            return;
        }
        // A null device is reported with code -1 and this fixed message.
        TextHelper.emitSourceError(-1, "device data is null", this.emitter);
    }
}
