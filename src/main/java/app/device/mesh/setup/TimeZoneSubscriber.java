/*
 * When subscribed, sends the device id and the default time zone id to the registration API's time
 * zone setting. The emitter is handed to DeviceResultCallback, so what is emitted and when the
 * stream ends depend on the reply.
 */
package app.device.mesh.setup;

import app.smart.home.core.device.setup.DeviceController;

import app.device.api.ApiCallbacks;

import com.dorrovo.argracesdk.device.entity.ArgDevice;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.TimeZone;

public final class TimeZoneSubscriber implements ObservableOnSubscribe {
    public final DeviceController controller;
    public final ArgDevice device;

    public TimeZoneSubscriber(DeviceController controller, ArgDevice device) {
        this.controller = controller;
        this.device = device;
    }

    @Override
    public final void subscribe(ObservableEmitter observableEmitter) {
        controller.registration.deviceTimerZoneSetting(device.getDeviceId(), TimeZone.getDefault().getID(), new ApiCallbacks.ListenerCallback<>(new DeviceResultCallback(controller, observableEmitter, device)));
    }
}
