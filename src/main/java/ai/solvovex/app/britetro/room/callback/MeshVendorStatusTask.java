/*
 * Runnable that applies a vendor status message to the room-detail screen, choosing an action by
 * the message's model attribute. For 8192 it updates a switch from the message's on/off value and
 * index. For 4104 it finds the device whose mesh address equals position and runs an RxJava chain:
 * the raw params are emitted, flat-mapped through a device-id function, and consumed to update the
 * device's properties. For 4103 it updates a lighting device's switch from the first status byte.
 * Any other attribute does nothing.
 */
package ai.solvovex.app.britetro.room.callback;

import ai.solvovex.android.mesh.transport.VendorStatusMessage;
import ai.solvovex.android.mesh.vendor.VendorOnOffStatusMessage;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeDeviceModel;
import ai.solvovex.app.britetro.room.Britetro_RoomDetailActivity;
import ai.solvovex.app.britetro.room.Britetro_RoomDetailViewModal;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableCreate;

public final class MeshVendorStatusTask implements Runnable {
    public final Britetro_RoomDetailActivity.MeshCallback host;
    public final VendorStatusMessage statusMessage;
    public final int position;

    public MeshVendorStatusTask(Britetro_RoomDetailActivity.MeshCallback host, VendorStatusMessage statusMessage, int position) {
        this.host = host;
        this.statusMessage = statusMessage;
        this.position = position;
    }

    @Override
    public final void run() {
        if (statusMessage.getModelAttr() == 8192) {
            // The cast assumes every message with this attribute is a VendorOnOffStatusMessage;
            // any other class throws ClassCastException.
            VendorOnOffStatusMessage onOffMessage = (VendorOnOffStatusMessage) statusMessage;
            int index = onOffMessage.getIndex();
            Britetro_RoomDetailActivity activity = host.activity;
            int onOff = onOffMessage.getOnOff();
            activity.updateSwitchState(position, onOff, index);
        } else if (statusMessage.getModelAttr() == 4104) {
            Britetro_RoomDetailViewModal viewModel = host.activity.viewModel;
            byte[] params = statusMessage.getParams();
            int index = viewModel.getIndexByMeshAddress(position);
            // A value of -1 means no listed device has this mesh address, so no chain is started.
            if (index != -1) {
                // Both getValue() and its data list must be non-null here, and index must fall
                // inside that list.
                Britetro_HomeDeviceModel device = viewModel.roomDevicesLiveData.getValue().data.get(index);
                // The subscription is added to the view model's CompositeDisposable, which ties
                // its lifetime to that container.
                CompositeDisposable disposables = viewModel.disposables;
                RoomDetailRawMeshSubscribe emitter = new RoomDetailRawMeshSubscribe(viewModel, params, device, position);
                // flatMap with delayErrors false and maxConcurrency Integer.MAX_VALUE lets every
                // inner source run at once. Errors go to DefaultErrorConsumer, while the
                // completion and on-subscribe hooks are empty.
                disposables.add(new ObservableCreate<>(emitter).flatMap(new RoomDetailDeviceIdFunction(viewModel, device), false, Integer.MAX_VALUE)
                        .subscribe(new RoomDetailPropertiesConsumer(viewModel, device, index), DefaultErrorConsumer.INSTANCE, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
            }
        } else if (statusMessage.getModelAttr() == 4103) {
            Britetro_RoomDetailActivity activity = host.activity;
            int index = activity.viewModel.getIndexByMeshAddress(position);
            Britetro_HomeDeviceModel device = activity.deviceAdapter.getDeviceAt(index);
            // Only devices that report isLighting take their switch state from this status.
            if (device != null && device.isLighting()) {
                byte[] statusValue = statusMessage.getStatusValue();
                // Null or empty status values are skipped. The & 0xff mask keeps the byte unsigned
                // before the shift: 0x80 gives 128 >> 7 = 1 and 0x7F gives 0. Without the mask,
                // 0x80 would give -128 >> 7 = -1.
                if (statusValue != null && statusValue.length > 0) {
                    // on/off state is the top bit of the first status byte
                    activity.updateSwitchState(position, (statusValue[0] & 0xff) >> 7, 255);
                }
            }
        }
    }
}
