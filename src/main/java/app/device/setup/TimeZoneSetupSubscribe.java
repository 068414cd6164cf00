/*
 * On subscription, sends the device id and the phone's default time zone id, such as
 * "Europe/Berlin", to deviceRegistration. TimeZoneSettingCallback then finishes the emitter with
 * the outcome.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_DeviceConnectProgressViewModel;
import app.device.api.ApiCallbacks.ListenerCallback;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import com.dorrovo.argracesdk.device.entity.ArgDevice;

import java.util.TimeZone;

public final class TimeZoneSetupSubscribe implements ObservableOnSubscribe {

    public final Britetro_DeviceConnectProgressViewModel viewModel;
    public final ArgDevice device;

    public TimeZoneSetupSubscribe(Britetro_DeviceConnectProgressViewModel viewModel2, ArgDevice argDevice) {
        this.viewModel = viewModel2;
        this.device = argDevice;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        String deviceId = device.getDeviceId();
        // The zone is read at subscribe time, so each subscription sends the phone's zone as it is
        // at that moment.
        String id = TimeZone.getDefault().getID();
        TimeZoneSettingCallback timeZoneSettingCallback = new TimeZoneSettingCallback(viewModel, emitter, device);
        ListenerCallback listenerCallback = new ListenerCallback<>(timeZoneSettingCallback);
        viewModel.deviceRegistration.deviceTimerZoneSetting(deviceId, id, listenerCallback);
    }
}
