/*
 * A deferred step that runs on subscribe. It asks the product manager for the Android UI version
 * of the device's product key and hands the emitter to a ProductInfoCallback, which then emits the
 * result and ends the stream.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_BleDeviceViewModel;
import ai.solvovex.app.britetro.configuration.data.model.BleDeviceModel;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class DeviceUiVersionSubscriber implements ObservableOnSubscribe {
    public final Britetro_BleDeviceViewModel viewModel;
    public final BleDeviceModel bleDevice;

    public DeviceUiVersionSubscriber(Britetro_BleDeviceViewModel viewModel, BleDeviceModel bleDevice) {
        this.viewModel = viewModel;
        this.bleDevice = bleDevice;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        viewModel.productManager.fetchProductUIVersion(bleDevice.getProductKey(), "android",
                new ProductInfoCallback(viewModel, bleDevice, emitter));
    }
}
