/*
 * Forwards each stream error to TextHelper.postErrorResult with code -1, so failures reach the
 * same deviceInfoLiveData that ValidateDeviceConsumer feeds.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_ValidateDeviceViewModel;

import app.text.TextHelper;

import io.reactivex.functions.Consumer;

public final class ValidateErrorConsumer implements Consumer {

    public final Britetro_ValidateDeviceViewModel viewModel;

    public ValidateErrorConsumer(Britetro_ValidateDeviceViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object o) {
        TextHelper.postErrorResult((Throwable) o, -1, viewModel.deviceInfoLiveData);
    }
}
