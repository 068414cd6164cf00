/*
 * Emits a single comma-separated string of the device ids that count as online, then completes. A
 * device counts as online if it is low-power, or a non-gateway mesh device whose primary address
 * the mesh controller reports online, or its own isOnline is true.
 */
package app.britetro.home.callbacks;

import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeViewModel;

import app.mesh.group.MeshController;

import com.dorrovo.argracesdk.device.entity.ArgDevice;

public final class OnlineDeviceIdsSource implements io.reactivex.ObservableOnSubscribe {

    public final Britetro_HomeViewModel viewModel;

    public OnlineDeviceIdsSource(Britetro_HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void subscribe(io.reactivex.ObservableEmitter emitter) {
        StringBuilder sb = new StringBuilder();
        for (ArgDevice device : viewModel.deviceManager.getDevices2()) {
            boolean isOnline = device.isLowPowerDevice()
                    || (device.isMeshDevice() && !device.isGateway()
                            && MeshController.InstanceHolder.instance.isOnline(device.getMeshPrimaryAddress()))
                    || device.isOnline();
            // The three tests are ORed, so a low-power device is listed even when isOnline() is
            // false.
            if (isOnline) {
                sb.append(device.getDeviceId()).append(",");
            }
        }
        // The trailing comma is cut off. Example: the online ids d1 and d2 build "d1,", "d1,d2,",
        // giving "d1,d2". No online devices gives "".
        emitter.onNext(sb.length() == 0 ? "" : sb.substring(0, sb.length() - 1));
        emitter.onComplete();
    }

}
