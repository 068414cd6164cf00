/*
 * Starts a BLE scan on subscribe. It stores a new ScanListener on the view model, holding the view
 * model weakly along with this emitter, and passes it to the shared BLE manager so that scan
 * results reach the subscriber.
 */
package app.device.setup;

import app.account.register.RegisterCallback;

import ai.solvovex.app.britetro.configuration.Britetro_BleDeviceViewModel;

import app.mesh.provision.BleManagerHolder;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.lang.ref.WeakReference;

public final class RegisterSubscriber implements ObservableOnSubscribe {
    public final Britetro_BleDeviceViewModel viewModel;

    public RegisterSubscriber(Britetro_BleDeviceViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        // Each subscription replaces the listener stored on the view model.
        viewModel.scanCallback = new Britetro_BleDeviceViewModel.ScanListener(new WeakReference<>(viewModel), emitter);
        BleManagerHolder.Holder.INSTANCE.startScan(viewModel.scanCallback);
    }
}
