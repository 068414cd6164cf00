/*
 * Sends the phone's current time zone to one registered device when its Observable is subscribed.
 * The outcome goes to DeviceCallbackEmitter together with the emitter and the device.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_BleDeviceViewModel;

import com.dorrovo.argracesdk.device.entity.ArgDevice;

import java.util.TimeZone;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import app.device.api.ApiCallbacks;

public final class TimeZoneSyncSubscriber implements ObservableOnSubscribe {
    public final Britetro_BleDeviceViewModel viewModel;
    public final ArgDevice device;

    public TimeZoneSyncSubscriber(Britetro_BleDeviceViewModel viewModel, ArgDevice device) {
        this.viewModel = viewModel;
        this.device = device;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        // The zone ID, such as Asia/Shanghai, is read at subscribe time, so a resubscription sends
        // whichever zone is in effect then.
        viewModel.deviceRegistration.deviceTimerZoneSetting(device.getDeviceId(), TimeZone.getDefault().getID(), new ApiCallbacks.ListenerCallback<>(new DeviceCallbackEmitter(viewModel, emitter, device)));
    }
}
