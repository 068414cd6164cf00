package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_BleDeviceViewModel;

import com.dorrovo.argracesdk.device.entity.ArgDevice;

import io.reactivex.internal.operators.observable.ObservableCreate;

public final class DeviceObservableMapper2 implements io.reactivex.functions.Function {

    public final Britetro_BleDeviceViewModel viewModel;

    public DeviceObservableMapper2(Britetro_BleDeviceViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object apply(Object o) {
        ArgDevice device = (ArgDevice) o;
        TimeZoneSyncSubscriber source = new TimeZoneSyncSubscriber(viewModel, device);
        // Returns a fresh ObservableCreate per device. The setup work in TimeZoneSyncSubscriber runs
        // anew on each subscription, not here.
        return new ObservableCreate<>(source);
    }
}
