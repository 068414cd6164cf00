package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_BleDeviceViewModel;

import app.mesh.provision.BleManager;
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
        // Replaces any earlier callback on both the view model and the BleManager singleton; the
        // callback holds the view model only through a weak reference.
        viewModel.registerCallback = new Britetro_BleDeviceViewModel.RegisterCallback(new WeakReference<>(viewModel), emitter);
        BleManager.Holder.INSTANCE.setRegisterCallback(viewModel.registerCallback);
    }
}
