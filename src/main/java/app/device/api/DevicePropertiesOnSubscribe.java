/*
 * For each subscription, builds a bare device with only its id set and asks it to fetch its
 * properties. Results flow into PropertiesCallback, which holds the emitter, property key and
 * device id and so decides what the Observable emits.
 */
package app.device.api;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class DevicePropertiesOnSubscribe implements ObservableOnSubscribe {
    public final DeviceRepository2 repository;
    public final String deviceId;
    public final String propertyKey;

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        // repository.requester is read at subscribe time, so a null requester is reported to the
        // subscriber through onError.
        DeviceRepository requester = repository.requester;
        PropertiesCallback callback = new PropertiesCallback(repository, propertyKey, emitter, deviceId);
        requester.createDeviceWithId(deviceId)
                .fetchDevicePropertys(new ApiCallbacks.ListenerCallback<>(callback));
    }

    public DevicePropertiesOnSubscribe(DeviceRepository2 repository, String deviceId, String propertyKey) {
        this.repository = repository;
        this.deviceId = deviceId;
        this.propertyKey = propertyKey;
    }
}
