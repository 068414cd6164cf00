/*
 * Handles the delete-device dialog for one device in a room. Only force-delete does anything: it
 * passes the stored device and room id to the fragment's removal confirmation. Cancel, retry and
 * complete are no-ops.
 */
package app.britetro.configuration.listeners;

import ai.solvovex.app.britetro.configuration.fragments.Britetro_MeshDeviceListSelectFragment;

import app.britetro.ui.dialog.DeleteDeviceDialog2;

import com.dorrovo.argracesdk.device.entity.ArgDevice;

public class DeviceActionCallback implements DeleteDeviceDialog2.DeleteResultListener {
    public final Britetro_MeshDeviceListSelectFragment fragment;
    public final ArgDevice device;
    public final String roomId;

    public DeviceActionCallback(Britetro_MeshDeviceListSelectFragment fragment, ArgDevice device, String roomId) {
        this.fragment = fragment;
        this.device = device;
        this.roomId = roomId;
    }

    @Override
    public void onCancel() {
    }


    @Override
    public void onRetry() {

    }

    @Override
    public void onForceDelete() {
        // The device and room id captured at construction identify which entry to confirm for
        // removal.
        fragment.showRemoveConfirm(device, roomId);
    }

    @Override
    public void onComplete() {

    }
}
