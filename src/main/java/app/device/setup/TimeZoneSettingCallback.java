package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_DeviceConnectProgressViewModel;

import app.mvvm.result.SimpleResultCallback;

import com.dorrovo.argracesdk.device.entity.ArgDevice;

import io.reactivex.ObservableEmitter;

/**
 * Ends the time zone step of a newly registered device: the device goes on down the chain whether
 * the cloud took the time zone or not.
 */
public class TimeZoneSettingCallback implements SimpleResultCallback<Object> {

    public final ObservableEmitter emitter;
    public final ArgDevice device;

    public TimeZoneSettingCallback(Britetro_DeviceConnectProgressViewModel viewModel, ObservableEmitter emitter, ArgDevice device) {
        this.emitter = emitter;
        this.device = device;
    }

    @Override
    public void onSuccess(Object data) {
        emitter.onNext(device);
        emitter.onComplete();
    }

    @Override
    public void onFailure(int code, String msg) {
        emitter.onNext(device);
        emitter.onComplete();
    }
}
