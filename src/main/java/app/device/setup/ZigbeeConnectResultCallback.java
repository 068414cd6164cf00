/*
 * Wraps the outcome of a Zigbee connect call in a Result2 and posts it to the view model's
 * deviceLive: a failure carries the code and message, a success carries the device.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_ZigbeeConnectViewModel;

import app.mvvm.result.Result2;
import app.mvvm.result.SimpleResultCallback;

import com.dorrovo.argracesdk.device.entity.ArgDevice;

public class ZigbeeConnectResultCallback implements SimpleResultCallback {
    public final Britetro_ZigbeeConnectViewModel viewModel;

    public ZigbeeConnectResultCallback(Britetro_ZigbeeConnectViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        // postValue lets this run off the main thread; if several values are posted before
        // delivery, observers receive only the latest.
        viewModel.deviceLive.postValue(Result2.failure(errorCode, errorMsg));
    }

    @Override
    public void onSuccess(Object object) {
        ArgDevice device = (ArgDevice) object;
        viewModel.deviceLive.postValue(Result2.success(device));
    }
}
