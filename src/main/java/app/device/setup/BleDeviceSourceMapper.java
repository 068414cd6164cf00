/*
 * Maps each ArgDevice from upstream to a new Observable backed by BleDeviceReportSource, carrying
 * the same view model and groups string. ObservableCreate runs that source on each subscription,
 * so nothing is reported when apply returns.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_BleDeviceViewModel;

import com.dorrovo.argracesdk.device.entity.ArgDevice;

import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableCreate;

import java.util.Objects;

public final class BleDeviceSourceMapper implements Function {

    public final Britetro_BleDeviceViewModel viewModel;
    public final String meshGroupsJson;

    public BleDeviceSourceMapper(Britetro_BleDeviceViewModel viewModel, String meshGroupsJson) {
        this.viewModel = viewModel;
        this.meshGroupsJson = meshGroupsJson;
    }

    @Override
    public final Object apply(Object o) {
        ArgDevice device = (ArgDevice) o;
        Objects.requireNonNull(viewModel);
        BleDeviceReportSource source = new BleDeviceReportSource(viewModel, meshGroupsJson, device);
        return new ObservableCreate<>(source);
    }
}
