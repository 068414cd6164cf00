/*
 * Maps each BleDeviceModel to its own Observable, so it can act as the function of an RxJava
 * flatMap-style operator.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_BleDeviceViewModel;
import ai.solvovex.app.britetro.configuration.data.model.BleDeviceModel;

import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableCreate;

public final class BleDeviceModelMapper implements Function {
    public final Britetro_BleDeviceViewModel viewModel;

    @Override
    public final Object apply(Object input) {
        BleDeviceModel model = (BleDeviceModel) input;
        DeviceUiVersionSubscriber subscriber = new DeviceUiVersionSubscriber(viewModel, model);
        // The returned Observable is cold. DeviceUiVersionSubscriber runs only when something
        // subscribes, and runs again on each further subscription.
        return new ObservableCreate<>(subscriber);
    }

    public BleDeviceModelMapper(Britetro_BleDeviceViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
