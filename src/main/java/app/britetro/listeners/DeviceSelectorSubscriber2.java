/*
 * On subscribe, starts the repository's house device version fetch for deviceId. The emitter goes
 * to DeviceVersionCallback2, which can emit through it.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceSelectorViewModel;

public final class DeviceSelectorSubscriber2 implements io.reactivex.ObservableOnSubscribe {

    public final Britetro_DeviceSelectorViewModel viewModel;

    public final String deviceId;

    public DeviceSelectorSubscriber2(Britetro_DeviceSelectorViewModel viewModel, String deviceId) {
        this.viewModel = viewModel;
        this.deviceId = deviceId;
    }

    @Override
    public final void subscribe(io.reactivex.ObservableEmitter emitter) {
        // Called once per subscriber, and nothing is emitted directly here.
        viewModel.cloudRepository.fetchDeviceVersionsByHouse(this.deviceId, new DeviceVersionCallback2(this.viewModel, emitter));
    }
}
