/*
 * On any stream error it only posts false to the view model's busy flag, ending the busy state;
 * the throwable is not inspected.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceDetailViewModel;
import io.reactivex.functions.Consumer;

public final class ErrorConsumer
        implements Consumer<Throwable> {
    public final Britetro_DeviceDetailViewModel viewModel;

    public ErrorConsumer(Britetro_DeviceDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Throwable throwable) {
        viewModel.busyFlag.postValue(false);
    }
}
