/*
 * Maps each ArgDevice to a new Observable created over TimeZoneSetupSubscribe for the connect
 * progress view model. The returned source runs once per subscription, not when apply is called.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_DeviceConnectProgressViewModel;

import com.dorrovo.argracesdk.device.entity.ArgDevice;

import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableCreate;

import java.util.Objects;

public final class DeviceConnectMapper implements Function {

    public final Britetro_DeviceConnectProgressViewModel viewModel;

    public DeviceConnectMapper(Britetro_DeviceConnectProgressViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object apply(Object o) {
        ArgDevice device = (ArgDevice) o;
        Objects.requireNonNull(viewModel);
        TimeZoneSetupSubscribe source = new TimeZoneSetupSubscribe(viewModel, device);
        return new ObservableCreate<>(source);
    }
}
