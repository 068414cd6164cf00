/*
 * Wraps each device update event in a success result and posts it to the view model's device
 * update LiveData. Because postValue hands the value to the main thread, this may run on any
 * thread; several posts made before that handoff deliver only the last one.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceModifyViewModel;
import ai.solvovex.app.britetro.events.DeviceUpdateEvent;
import app.mvvm.result.Result2;
import io.reactivex.functions.Consumer;

public final class DeviceUpdateConsumer
        implements Consumer<DeviceUpdateEvent> {
    public final Britetro_DeviceModifyViewModel viewModel;

    public DeviceUpdateConsumer(Britetro_DeviceModifyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(DeviceUpdateEvent deviceUpdateEvent) {
        viewModel.deviceUpdateLiveData.postValue(Result2.success(deviceUpdateEvent));
    }
}
