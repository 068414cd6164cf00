/*
 * An RxJava mapping step that turns each BLE device into an Observable for Wi-Fi configuration.
 * Each call reads the view model's current Wi-Fi name and password and passes them, with the
 * device, to a WifiConfigSubscriber.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_BleDeviceViewModel;
import ai.solvovex.app.britetro.configuration.data.model.BleDeviceModel;

import io.reactivex.ObservableSource;
import io.reactivex.internal.operators.observable.ObservableCreate;

public final class ConnectionObservableMapper implements io.reactivex.functions.Function<BleDeviceModel, ObservableSource<BleDeviceModel>> {
    public final Britetro_BleDeviceViewModel viewModel;

    public ConnectionObservableMapper(Britetro_BleDeviceViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public ObservableSource<BleDeviceModel> apply(BleDeviceModel bleDeviceModel) {
        String ssid = viewModel.wifiName;
        String pwd = viewModel.wifiPassword;
        WifiConfigSubscriber subscriber = new WifiConfigSubscriber(viewModel, bleDeviceModel, ssid, pwd);
        // Nothing runs here. The subscriber's work starts only when the returned Observable is
        // subscribed.
        return new ObservableCreate<>(subscriber);
    }
}
