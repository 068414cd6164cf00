/*
 * Maps each device to an observable that sends the default time zone id for that device through
 * TimeZoneSubscriber. Nothing is sent until the returned observable is subscribed.
 */
package app.device.mesh.setup;

import app.smart.home.core.device.setup.DeviceController;

import com.dorrovo.argracesdk.device.entity.ArgDevice;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableCreate;

public final class TimeZoneMapper implements Function {
    public final DeviceController controller;

    public TimeZoneMapper(DeviceController controller) {
        this.controller = controller;
    }

    @Override
    public final Object apply(Object obj) {
        ArgDevice device = (ArgDevice) obj;
        Observable<Object> observable = new ObservableCreate<>(new TimeZoneSubscriber(controller, device));
        return observable;
    }
}
