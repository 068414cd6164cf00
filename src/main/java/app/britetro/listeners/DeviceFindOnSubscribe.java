/*
 * Looks up a device by ID in the view model's service repository each time the observable is
 * subscribed.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceDetailViewModel;

import com.dorrovo.argracesdk.device.entity.ArgDevice;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class DeviceFindOnSubscribe implements ObservableOnSubscribe {
    public final Britetro_DeviceDetailViewModel viewModel;
    public final String deviceId;

    public DeviceFindOnSubscribe(Britetro_DeviceDetailViewModel viewModel, String deviceId) {
        this.viewModel = viewModel;
        this.deviceId = deviceId;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        ArgDevice device = viewModel.serviceRepo.findDevice(viewModel.getApplication(), deviceId);
        // A found device is emitted once and the stream then completes. A missing one ends the
        // stream with a RuntimeException "not found", so subscribers see either one item or an
        // error.
        if (device != null) {
            emitter.onNext(device);
            emitter.onComplete();
        } else {
            emitter.onError(new RuntimeException("not found"));
        }
    }
}
