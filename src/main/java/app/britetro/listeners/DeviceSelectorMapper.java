/*
 * An RxJava Function that turns a device list into a new Observable. The Observable fetches device
 * versions through DeviceSelectorSubscriber2 and maps that result, together with the list, through
 * DeviceSelectorResultMapper.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceSelectorViewModel;

import io.reactivex.internal.operators.observable.ObservableCreate;

import java.util.List;

public final class DeviceSelectorMapper implements io.reactivex.functions.Function {

    public final Britetro_DeviceSelectorViewModel viewModel;

    public final String deviceId;

    public DeviceSelectorMapper(Britetro_DeviceSelectorViewModel viewModel, String deviceId) {
        this.viewModel = viewModel;
        this.deviceId = deviceId;
    }

    @Override
    public final Object apply(Object input) {
        List devices = (List) input;
        DeviceSelectorSubscriber2 source = new DeviceSelectorSubscriber2(this.viewModel, this.deviceId);
        // Each call builds a fresh cold ObservableCreate, so the version fetch runs once per
        // subscription, not when apply is called.
        return new ObservableCreate<>(source).map(new DeviceSelectorResultMapper(this.viewModel, devices));
    }
}
