/*
 * Receives an error from a device modification stream, casts it to Throwable and posts it as an
 * error Result2 to deviceUpdateLiveData. Observers therefore get failures through the same field
 * as the other update results.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceModifyViewModel;

import app.mvvm.result.Result2;

public final class ModifyErrorConsumer implements io.reactivex.functions.Consumer {

    public final Britetro_DeviceModifyViewModel viewModel;

    public ModifyErrorConsumer(Britetro_DeviceModifyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object o) {
        Throwable error = (Throwable) o;
        viewModel.deviceUpdateLiveData.postValue(Result2.error(error));
    }

}
