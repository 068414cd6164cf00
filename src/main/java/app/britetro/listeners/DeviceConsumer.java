/*
 * Posts each device an RxJava stream emits into the view model's device LiveData. postValue lets
 * this run off the main thread, and the React click listener later reads that value back.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceDetailViewModel;

import com.dorrovo.argracesdk.device.entity.ArgDevice;

import io.reactivex.functions.Consumer;

public final class DeviceConsumer implements Consumer<ArgDevice> {

    public final Britetro_DeviceDetailViewModel viewModel;

    public DeviceConsumer(Britetro_DeviceDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(ArgDevice device) {
        viewModel.device.postValue(device);
    }

}
