/*
 * Turns a stream error into a failure result on the same progress LiveData that
 * DeviceUpdateConsumer2 fills, so one observer sees both progress and errors.
 * TextHelper.postErrorResult builds and posts that result, with 0 as its second argument.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceUpdateViewModel;

import app.text.TextHelper;

import io.reactivex.functions.Consumer;

public final class DeviceUpdateErrorConsumer implements Consumer<Throwable> {

    public final Britetro_DeviceUpdateViewModel viewModel;

    public DeviceUpdateErrorConsumer(Britetro_DeviceUpdateViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Throwable error) {
        TextHelper.postErrorResult(error, 0, viewModel.progress);
    }
}
