/*
 * Maps each ArgDevice arriving in an RxJava stream to its own new Observable, whose work is done
 * by a DeviceSubscriber built from the shared view model, that device and the group id.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_BleDeviceViewModel;

import com.dorrovo.argracesdk.device.entity.ArgDevice;

import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableCreate;

public final class BleDeviceCreateFunction implements Function {
    public final Britetro_BleDeviceViewModel viewModel;
    public final String groupId;

    public BleDeviceCreateFunction(Britetro_BleDeviceViewModel viewModel, String groupId) {
        this.viewModel = viewModel;
        this.groupId = groupId;
    }

    @Override
    public final Object apply(Object object) {
        // Nothing runs here yet; DeviceSubscriber's work starts only when the returned Observable
        // is subscribed to.
        DeviceSubscriber subscriber = new DeviceSubscriber(viewModel, (ArgDevice) object, groupId);
        return new ObservableCreate<>(subscriber);
    }
}
