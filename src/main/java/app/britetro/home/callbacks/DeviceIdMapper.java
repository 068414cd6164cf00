package app.britetro.home.callbacks;

import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeViewModel;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeDeviceModel;

import io.reactivex.functions.Function;

/**
 * Ignores the incoming value and returns the property stream for the captured device. The device id is read
 * when apply runs, not at construction.
 */
public final class DeviceIdMapper implements Function {

    public final Britetro_HomeViewModel viewModel;
    public final Britetro_HomeDeviceModel device;

    public DeviceIdMapper(Britetro_HomeViewModel britetro_HomeViewModel, Britetro_HomeDeviceModel britetro_HomeDeviceModel) {
        this.viewModel = britetro_HomeViewModel;
        this.device = britetro_HomeDeviceModel;
    }

    @Override
    public final Object apply(Object obj) {
        return viewModel.deviceManager.observeProperties(device.getDeviceID());
    }
}
