/*
 * Wraps a product-info request in an observable. Each subscription asks the repository for product
 * info by the device's product key. DeviceProductInfoCallback later emits the device or an error
 * on the same emitter, so nothing is emitted from subscribe itself.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceDetailViewModel;

import com.dorrovo.argracesdk.device.entity.ArgDevice;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class DeviceProductKeySubscriber implements ObservableOnSubscribe {
    public final Britetro_DeviceDetailViewModel viewModel;
    public final ArgDevice device;

    public DeviceProductKeySubscriber(Britetro_DeviceDetailViewModel viewModel, ArgDevice device) {
        this.viewModel = viewModel;
        this.device = device;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        viewModel.serviceRepo.fetchProductInfo(device.getProductKey(), new DeviceProductInfoCallback(viewModel, device, emitter));
    }
}
