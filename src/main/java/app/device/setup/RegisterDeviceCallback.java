/*
 * Completes the device registration step of a stream. A non-null registered device gets the
 * scanned model's power consumption copied onto it, is emitted, and the stream completes. A null
 * result or a request failure is turned into a source error through TextHelper, with -1 as the
 * code for null data.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_BleDeviceViewModel;
import ai.solvovex.app.britetro.configuration.data.model.BleDeviceModel;

import app.mvvm.result.SimpleResultCallback;
import app.text.TextHelper;
import app.log.AppLogger;

import com.dorrovo.argracesdk.device.entity.ArgDevice;

import io.reactivex.ObservableEmitter;

public class RegisterDeviceCallback implements SimpleResultCallback<ArgDevice> {

    public final BleDeviceModel deviceModel;
    public final ObservableEmitter<? super ArgDevice> emitter;

    public RegisterDeviceCallback(Britetro_BleDeviceViewModel viewModel, BleDeviceModel deviceModel, ObservableEmitter<? super ArgDevice> emitter) {
        this.deviceModel = deviceModel;
        this.emitter = emitter;
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        AppLogger.logFailure("registerDevice", errorCode, errorMsg);
        // Failures are logged first, and the error is skipped when the subscriber has already
        // disposed.
        if (!emitter.isDisposed()) {
            TextHelper.emitSourceError(errorCode, errorMsg, emitter);
        }
    }

    @Override
    public void onSuccess(ArgDevice arg) {
        if (arg != null) {
            arg.setPowerConsumption(deviceModel.getPowerConsumption());
            emitter.onNext(arg);
            emitter.onComplete();
        } else {
            TextHelper.emitSourceError(-1, "registerDevice data error", emitter);
        }
    }
}
