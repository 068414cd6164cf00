/*
 * Maps each device in a stream to an observable that reports the fixed props string for that
 * device through MeshPropsSubscriber. No report is sent until the returned observable is
 * subscribed.
 */
package app.device.mesh.setup;

import app.smart.home.core.device.setup.DeviceController;

import com.dorrovo.argracesdk.device.entity.ArgDevice;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableCreate;

public final class DeviceReportMapper implements Function {
    public final DeviceController controller;
    public final String props;

    public DeviceReportMapper(DeviceController controller, String props) {
        this.controller = controller;
        this.props = props;
    }

    @Override
    public final Object apply(Object obj) {
        ArgDevice argDevice = (ArgDevice) obj;
        Observable<Object> observable = new ObservableCreate<>(new MeshPropsSubscriber(controller, props, argDevice));
        return observable;
    }
}
