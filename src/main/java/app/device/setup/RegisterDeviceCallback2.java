/*
 * Completes the device registration step of an Observable chain. A registered ArgDevice gets the
 * scanned model's power consumption and, if needed, the local firmware version, and is then
 * emitted. Failures and empty replies become errors through TextHelper.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_BleDeviceViewModel;
import ai.solvovex.app.britetro.configuration.data.model.BleDeviceModel;

import android.text.TextUtils;

import app.log.AppLogger;
import app.mvvm.result.SimpleResultCallback;
import app.text.TextHelper;

import com.dorrovo.argracesdk.device.entity.ArgDevice;

import io.reactivex.ObservableEmitter;

public class RegisterDeviceCallback2 implements SimpleResultCallback {
    public final BleDeviceModel model;
    public final String version;
    public final ObservableEmitter emitter;

    /**
     * The view model argument is not stored. Only the model, the fallback version and the emitter
     * are used.
     */
    public RegisterDeviceCallback2(Britetro_BleDeviceViewModel viewModel, BleDeviceModel model, String version, ObservableEmitter emitter) {
        this.model = model;
        this.version = version;
        this.emitter = emitter;
    }

    @Override
    public void onFailure(int errorCode, String message) {
        AppLogger.logError("registerDevice", errorCode, message);
        // The disposed check skips emitting an error once downstream has gone away.
        if (!emitter.isDisposed()) {
            TextHelper.emitSourceError(errorCode, message, emitter);
        }
    }

    @Override
    public void onSuccess(Object data) {
        ArgDevice device = (ArgDevice) data;
        if (device != null) {
            // Power consumption always comes from the scanned model and overwrites the value in
            // the reply.
            device.setPowerConsumption(model.getPowerConsumption());
            // Fall back to the locally known firmware version
            if (TextUtils.isEmpty(device.getVersion())) {
                // For example, a reply with an empty version and a local version of 1.0.3 is
                // emitted with 1.0.3. A non-empty reply version is kept.
                device.setVersion(this.version);
            }
            emitter.onNext(device);
            emitter.onComplete();
        } else {
            // A success without data is still treated as an error, with code -1.
            TextHelper.emitSourceError(-1, "registerDevice data error", emitter);
        }
    }
}
