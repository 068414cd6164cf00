/*
 * Error handler for a device registration stream. When registration fails, it adds the device
 * model to the view model's failedDevices unless the model is already there, so the list holds no
 * duplicates. It posts no status of its own.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_BleDeviceViewModel;
import ai.solvovex.app.britetro.configuration.data.model.BleDeviceModel;

import io.reactivex.functions.Consumer;

public final class DeviceErrorConsumer implements Consumer {
    public final Britetro_BleDeviceViewModel viewModel;
    public final BleDeviceModel deviceModel;

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        Throwable th = (Throwable) obj;
        if (!viewModel.failedDevices.contains(deviceModel)) {
            viewModel.failedDevices.add(deviceModel);
        }
    }

    public DeviceErrorConsumer(Britetro_BleDeviceViewModel britetro_BleDeviceViewModel, BleDeviceModel bleDeviceModel) {
        this.viewModel = britetro_BleDeviceViewModel;
        this.deviceModel = bleDeviceModel;
    }
}
