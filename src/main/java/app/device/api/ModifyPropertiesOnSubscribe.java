/*
 * For each subscription, builds a bare device from the id and asks it to modify its properties
 * with the given value. EmitterCallback receives the outcome and drives the emitter. Every
 * subscription sends a new modify request, so subscribing again repeats the write.
 */
package app.device.api;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class ModifyPropertiesOnSubscribe implements ObservableOnSubscribe {
    public final DeviceRepository2 repository;
    public final String deviceId;
    public final String propertyValue;

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        DeviceRepository requester = repository.requester;
        EmitterCallback callback = new EmitterCallback(repository, emitter);
        requester.createDeviceWithId(deviceId)
                .modifyDevicePropertys(propertyValue, new ApiCallbacks.ListenerCallback<>(callback));
    }

    public ModifyPropertiesOnSubscribe(DeviceRepository2 repository, String deviceId, String propertyValue) {
        this.repository = repository;
        this.deviceId = deviceId;
        this.propertyValue = propertyValue;
    }
}
