/*
 * Wraps each item an RxJava stream delivers in a success Result2 and posts it to the view model's
 * objectLiveData; postValue lets this run on a background thread.
 */
package app.britetro.home.callbacks;

import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeDeviceViewModel;

import app.mvvm.result.Result2;

import io.reactivex.functions.Consumer;

/** Posts loaded device data to LiveData. */
public final class DeviceDataConsumer implements Consumer {
    public final Britetro_HomeDeviceViewModel viewModel;

    public DeviceDataConsumer(Britetro_HomeDeviceViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object data) {
        // Each call replaces the LiveData value, so observers see only the latest item if several
        // arrive before the main thread runs.
        viewModel.objectLiveData.postValue(Result2.success(data));
    }
}
