/*
 * Maps each registered ArgDevice to a new Observable. Subscribing to that Observable runs
 * DeviceConnectSubscribe with the view model, the device and the name given at construction.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_DeviceConnectProgressViewModel;
import io.reactivex.functions.Function;

import com.dorrovo.argracesdk.device.entity.ArgDevice;

import io.reactivex.internal.operators.observable.ObservableCreate;

import java.util.Objects;

public final class DeviceSetupObservableMapper implements Function {
    public final Britetro_DeviceConnectProgressViewModel viewModel;
    public final String deviceName;

    public DeviceSetupObservableMapper(Britetro_DeviceConnectProgressViewModel viewModel, String str) {
        this.viewModel = viewModel;
        this.deviceName = str;
    }

    @Override
    public final Object apply(Object obj) {
        ArgDevice argDevice = (ArgDevice) obj;
        Objects.requireNonNull(viewModel);
        DeviceConnectSubscribe subscribe = new DeviceConnectSubscribe(viewModel, argDevice, deviceName);
        // ObservableCreate is the type behind Observable.create, so no work starts until something
        // subscribes.
        return new ObservableCreate<>(subscribe);
    }
}
