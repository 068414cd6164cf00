/*
 * Handles the delete choice from the device delete dialog. It first shows a second result dialog.
 * For a loaded device it then registers a mesh delete callback with the MeshController singleton
 * and starts an RxJava poll that runs DeleteDeviceFunction for the device's mesh address every
 * 1500 ms. The activity keeps the result dialog and the view model keeps the mesh callback, so
 * repeat deletes reuse them. The poll's Disposable is stored on the view model, and errors go to
 * ErrorConsumer.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceDetailActivity;
import ai.solvovex.app.britetro.devices.Britetro_DeviceDetailViewModel;

import app.britetro.ui.dialog.DeleteDeviceDialog;
import app.britetro.ui.dialog.DeleteDeviceDialog2;
import app.mesh.group.MeshController;

import com.dorrovo.argracesdk.device.entity.ArgDevice;

import java.util.concurrent.TimeUnit;

public class DeviceDeleteListener implements DeleteDeviceDialog.DeleteDeviceCallback {

    public final Britetro_DeviceDetailActivity activity;

    public final String deviceId;

    public DeviceDeleteListener(Britetro_DeviceDetailActivity activity, String deviceId) {
        this.activity = activity;
        this.deviceId = deviceId;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onDelete() {
        // Built lazily, so a second delete tap reuses the same dialog and its
        // DeviceDetailDialogCallback instead of stacking new ones.
        if (activity.secondaryDialog == null) {
            activity.secondaryDialog = new DeleteDeviceDialog2(activity, deviceId, 0);
            activity.secondaryDialog.listener = new DeviceDetailDialogCallback(activity, deviceId);
        }
        activity.secondaryDialog.show();

        final Britetro_DeviceDetailViewModel viewModel = activity.viewModel;
        final ArgDevice device = viewModel.device.getValue();
        // With no device loaded, only the busy flag is cleared and no polling starts.
        if (device == null) {
            viewModel.busyFlag.postValue(false);
        } else {
            // A non-mesh device clears the busy flag here but still falls through to the address
            // lookup and polling below.
            if (!device.isMeshDevice()) {
                viewModel.busyFlag.postValue(false);
            }

            // The primary mesh address feeds both the mesh callback and every polled
            // DeleteDeviceFunction.
            final int meshAddress;
            meshAddress = device.getMeshPrimaryAddress();

            // This guard keeps one MeshDeleteCallback per view model, so the singleton never gets
            // duplicates. That callback keeps the address from the first delete.
            if (viewModel.meshCallback == null) {
                viewModel.meshCallback = new MeshDeleteCallback(viewModel, meshAddress);
                MeshController.InstanceHolder.instance.addCallback((MeshDeleteCallback) viewModel.meshCallback);
            }

            // 每 1500 毫秒执行一次
            viewModel.disposable = io.reactivex.Observable.interval(
                    1500L,
                    1500L,
                    TimeUnit.MILLISECONDS,
                    io.reactivex.schedulers.Schedulers.single())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                    .flatMap(new DeleteDeviceFunction(meshAddress), false, Integer.MAX_VALUE)
                    .subscribe(
                            NoOpBooleanConsumer.INSTANCE,
                            new ErrorConsumer(viewModel),
                            io.reactivex.internal.functions.Functions.EMPTY_ACTION,
                            io.reactivex.internal.functions.Functions.emptyConsumer()
                    );
        }
    }
}
