/*
 * Collects each device the scan delivers into the view model's scannedModels list and posts the
 * whole list as a success, so observers get the accumulated set and not only the new device.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_BleDeviceViewModel;
import ai.solvovex.app.britetro.configuration.data.model.BleDeviceModel;
import app.mvvm.result.Result2;
import io.reactivex.functions.Consumer;

public final class BleDeviceAddedConsumer implements Consumer {
    public final Britetro_BleDeviceViewModel viewModel;

    public BleDeviceAddedConsumer(Britetro_BleDeviceViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        BleDeviceModel bleDeviceModel = (BleDeviceModel) obj;
        // There is no duplicate check, so a device delivered twice is listed twice.
        viewModel.scannedModels.add(bleDeviceModel);
        viewModel.devicesLiveData.postValue(Result2.success(viewModel.scannedModels));
    }
}
