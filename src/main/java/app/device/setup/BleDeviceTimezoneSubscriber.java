/*
 * Source for an RxJava Observable that, on each subscription, sends the phone's current default
 * time zone id for one device through the view model's device registration API. The reply goes to
 * a DeviceCallbackEmitter, which holds the emitter and so decides what the stream emits.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_BleDeviceViewModel;

import app.device.api.ApiCallbacks;

import com.dorrovo.argracesdk.device.entity.ArgDevice;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.TimeZone;

public final class BleDeviceTimezoneSubscriber implements ObservableOnSubscribe {
    public final ArgDevice device;
    public final Britetro_BleDeviceViewModel viewModel;

    public BleDeviceTimezoneSubscriber(Britetro_BleDeviceViewModel viewModel, ArgDevice device) {
        this.viewModel = viewModel;
        this.device = device;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        // The time zone id, such as "Asia/Shanghai", is read at subscription time, not when this
        // object is built.
        viewModel.deviceRegistration.deviceTimerZoneSetting(device.getDeviceId(), TimeZone.getDefault().getID(),
                new ApiCallbacks.ListenerCallback<>(new DeviceCallbackEmitter(viewModel, emitter, device)));
    }
}
