/*
 * Holds a reference to one validate-device view model in a final field and has no behavior of its
 * own.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_ValidateDeviceViewModel;

public final class ValidateDeviceViewModelHolder {
    public final Britetro_ValidateDeviceViewModel viewModel;

    public ValidateDeviceViewModelHolder(Britetro_ValidateDeviceViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
