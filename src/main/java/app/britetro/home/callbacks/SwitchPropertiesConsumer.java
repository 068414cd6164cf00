/*
 * Applies a fetched properties model to one device: its properties map is passed to the device's
 * setSwitchProperty2DeviceModel, and that same device object is then posted to
 * deviceStatusLiveData.
 */
package app.britetro.home.callbacks;

import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeViewModel;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeDeviceModel;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_PropertiesModel;

import java.util.Map;

public final class SwitchPropertiesConsumer implements io.reactivex.functions.Consumer {
    public final Britetro_HomeViewModel viewModel;
    public final Britetro_HomeDeviceModel device;

    public SwitchPropertiesConsumer(Britetro_HomeViewModel viewModel, Britetro_HomeDeviceModel device) {
        this.viewModel = viewModel;
        this.device = device;
    }

    @Override
    public final void accept(Object obj) {
        Britetro_PropertiesModel propertiesModel = (Britetro_PropertiesModel) obj;
        device.setSwitchProperty2DeviceModel((Map) propertiesModel.getProperties());
        // Posting after the call means observers receive the device once
        // setSwitchProperty2DeviceModel has run.
        viewModel.deviceStatusLiveData.postValue(device);
    }
}
