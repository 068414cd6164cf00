/*
 * Posts each device list emitted by an Rx stream as a successful Result2 on the virtual device
 * view model's LiveData. Because it uses postValue, this can be called from a background thread.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceVirtualViewModel;

import app.mvvm.result.Result2;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class DeviceVirtualListConsumer implements Consumer {
    public final Britetro_DeviceVirtualViewModel viewModel;

    public DeviceVirtualListConsumer(Britetro_DeviceVirtualViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object o) {
        List devices = (List) o;
        viewModel.devicesLiveData.postValue(Result2.success(devices));
    }
}
