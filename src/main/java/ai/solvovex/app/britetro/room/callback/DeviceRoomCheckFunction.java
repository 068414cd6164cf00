/*
 * Checks whether a device may leave its current room and, for mesh devices, builds requests that
 * remove it from that room's group addresses. It runs as an RxJava mapping step that ignores its
 * input. apply finds the device's mesh primary address in the view model's device list and
 * resolves two group addresses for roomId. It then returns one of three Observables: an error, a
 * single empty string, or the removal requests run in sequence. It also writes
 * viewModel.groupReady, which RoomSettingsMoveFunction reads, so that step sees whatever the
 * latest check here stored.
 */
package ai.solvovex.app.britetro.room.callback;

import ai.solvovex.app.britetro.room.Britetro_RoomSettingsViewModal;
import app.device.api.DeviceRepository2;
import app.mesh.group.MeshController;
import com.dorrovo.argracesdk.device.entity.ArgDevice;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableError;
import io.reactivex.internal.operators.observable.ObservableJust;

import java.util.ArrayList;
import java.util.List;

//Lambda Function
public final class DeviceRoomCheckFunction implements Function {
    public final Britetro_RoomSettingsViewModal viewModel;
    public final String deviceId;
    public final String roomId;

    public DeviceRoomCheckFunction(Britetro_RoomSettingsViewModal viewModel, String deviceId, String roomId) {
        this.viewModel = viewModel;
        this.deviceId = deviceId;
        this.roomId = roomId;
    }

    @Override
    public final Object apply(Object o) {
        // getDevices2 may return null or an empty list. Either case leaves meshPrimaryAddress at
        // 0.
        List<ArgDevice> devices = viewModel.deviceManager.getDevices2();
        // mesh address of the first listed device with this id, 0 if none
        int meshPrimaryAddress = 0;
        if (devices != null && !devices.isEmpty()) {
            for (ArgDevice device : devices) {
                if (device.getDeviceId().equals(deviceId)) {
                    meshPrimaryAddress = device.getMeshPrimaryAddress();
                    break;
                }
            }
        }
        // Group mode picks the type strings for the two lookups: "2" and "3" when supported, "1"
        // and "0" otherwise.
        boolean groupMode = viewModel.familyManager.isRoomGroupSupported();
        String secondType = groupMode ? "3" : "0";
        // A group address of 0 or less is treated below as no group and produces no removal
        // request.
        int firstGroup = viewModel.getGroupAddress(roomId, groupMode ? "2" : "1");
        int secondGroup = viewModel.getGroupAddress(roomId, secondType);
        // The device is looked up again in the repository. A null here fails the chain even if the
        // device list above had a match.
        ArgDevice device = DeviceRepository2.getInstance().getDevice2(deviceId);
        Observable observable;
        if (device == null) {
            Throwable error = new Throwable("device is null");
            java.util.concurrent.Callable errorSupplier = Functions.justCallable(error);
            observable = new ObservableError<>(errorSupplier);
        } else {
            boolean needSetGroup = device.isNeedSetGroup();
            // The move is refused only when a group change is needed and both the device flag and
            // the mesh controller report the device offline. If either reports it online, the move
            // goes ahead. When no device matched, the mesh check is made for address 0.
            if (needSetGroup && !device.isOnline()
                    && !MeshController.InstanceHolder.instance.isOnline(meshPrimaryAddress)) {
                Throwable error = new Throwable(viewModel.getApplication()
                        .getString(ai.star.oem.R.string.device_is_offline_and_disable_move_space));
                java.util.concurrent.Callable errorSupplier = Functions.justCallable(error);
                observable = new ObservableError<>(errorSupplier);
            } else {
                // Sets the shared flag to true when no group change is needed and to false when
                // one is. RoomSettingsMoveFunction fails the move while this flag is false.
                viewModel.groupReady = !needSetGroup;
                ArrayList removals = new ArrayList<>();
                // Non-mesh devices, and devices that need no group change, get no removal
                // requests.
                if (device.isMeshDevice() && needSetGroup) {
                    if (firstGroup > 0) {
                        removals.add(viewModel.buildTimedRequest(meshPrimaryAddress, firstGroup));
                    }
                    if (secondGroup > 0) {
                        removals.add(viewModel.buildTimedRequest(meshPrimaryAddress, secondGroup));
                    }
                }
                // With no requests, the chain gets one empty string. Otherwise concat runs the
                // requests one after another, and takeLast(1) passes on only the final emission,
                // so downstream sees one item after all removals finish. An error from any request
                // ends the chain.
                observable = removals.isEmpty() ? new ObservableJust<>("") : Observable.concat(removals).takeLast(1);
            }
        }
        return observable;
    }
}
