/*
 * RxJava mapping function that turns each device id into a cold Observable. On subscribe, that
 * Observable fetches the device's properties for the fixed property key, with the work delegated
 * to DevicePropertiesOnSubscribe.
 */
package app.device.api;

import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableCreate;

import java.util.Objects;

public final class DevicePropertiesMapper implements Function {
    public final DeviceRepository2 repository;
    public final String propertyKey;

    @Override
    public final Object apply(Object value) {
        String deviceId = (String) value;
        // A null repository fails here, at mapping time, rather than later during subscription.
        Objects.requireNonNull(repository);
        DevicePropertiesOnSubscribe source = new DevicePropertiesOnSubscribe(repository, deviceId, propertyKey);
        return new ObservableCreate<>(source);
    }

    public DevicePropertiesMapper(DeviceRepository2 repository, String propertyKey) {
        this.repository = repository;
        this.propertyKey = propertyKey;
    }
}
