/*
 * A completion action for a scan. If no device was collected, it posts the empty scanned list as a
 * success, so observers get an empty result rather than nothing.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_BleDeviceViewModel;

import app.mvvm.result.Result2;
import io.reactivex.functions.Action;

public final class EmptyDeviceListAction implements Action {
    public final Britetro_BleDeviceViewModel viewModel;

    public EmptyDeviceListAction(Britetro_BleDeviceViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        if (viewModel.scannedModels.size() <= 0) {
            viewModel.devicesLiveData.postValue(Result2.success(viewModel.scannedModels));
        }
    }
}
