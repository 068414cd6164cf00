/*
 * Turns any error from the device detail stream into a failure Result2 with code -1 on the view
 * model's objectLiveData, so observers get a result instead of an unhandled error.
 */
package app.britetro.home.callbacks;

import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeDeviceViewModel;

import app.mvvm.result.Result2;

import io.reactivex.functions.Consumer;

/** Error consumer for device detail loading. */
public final class DeviceErrorConsumer implements Consumer {
    public final Britetro_HomeDeviceViewModel viewModel;

    public DeviceErrorConsumer(Britetro_HomeDeviceViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        Throwable error = (Throwable) obj;
        // postValue queues the update for the main thread, so this may run on the Rx scheduler
        // thread.
        viewModel.objectLiveData.postValue(Result2.failure(-1, ""));
    }
}
