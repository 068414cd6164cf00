/*
 * Maps each device to a new ObservableCreate whose source is a DeviceProductKeySubscriber bound to
 * that device and the view model. Nothing runs inside apply itself: the subscriber's work starts
 * only when the returned observable is subscribed, and each subscription runs it again.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceDetailViewModel;

import com.dorrovo.argracesdk.device.entity.ArgDevice;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableCreate;

public final class DeviceDetailCreateObservable implements Function<ArgDevice, ObservableSource<Long>> {

    public final Britetro_DeviceDetailViewModel viewModel;

    public DeviceDetailCreateObservable(Britetro_DeviceDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public ObservableSource<Long> apply(ArgDevice argDevice) {
        DeviceProductKeySubscriber subscriber = new DeviceProductKeySubscriber(viewModel, argDevice);
        return new ObservableCreate<>(subscriber);
    }
}
