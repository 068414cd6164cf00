/*
 * An RxJava mapping step that turns each found ArgDevice into a deferred Observable of
 * BleDeviceModel. The Observable is backed by a BleDeviceTimezoneSubscriber built from the view
 * model and that device. The subscriber's work starts only when the returned Observable is
 * subscribed.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_BleDeviceViewModel;
import ai.solvovex.app.britetro.configuration.data.model.BleDeviceModel;

import com.dorrovo.argracesdk.device.entity.ArgDevice;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableCreate;

public final class DeviceObservableMapper implements Function<ArgDevice, ObservableSource<BleDeviceModel>> {
    public final Britetro_BleDeviceViewModel viewModel;

    public DeviceObservableMapper(Britetro_BleDeviceViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final ObservableSource<BleDeviceModel> apply(ArgDevice device) {
        BleDeviceTimezoneSubscriber subscriber = new BleDeviceTimezoneSubscriber(viewModel, device);
        return new ObservableCreate<>(subscriber);
    }
}
