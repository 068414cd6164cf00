/*
 * Posts each integer from the update stream into the view model's progress LiveData as a Result2
 * success. Errors from the same stream reach that LiveData through DeviceUpdateErrorConsumer.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceUpdateViewModel;

import app.mvvm.result.Result2;

import io.reactivex.functions.Consumer;

public final class DeviceUpdateConsumer2 implements Consumer<Integer> {

    public final Britetro_DeviceUpdateViewModel viewModel;

    public DeviceUpdateConsumer2(Britetro_DeviceUpdateViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Integer data) {
        viewModel.progress.postValue(Result2.success(data));
    }
}
