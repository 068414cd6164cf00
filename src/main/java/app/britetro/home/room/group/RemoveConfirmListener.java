/*
 * Acts on the answer from the offline-device removal dialog. When the confirm string comes back,
 * it shows a loading dialog and asks the room group dialog to update the devices captured when the
 * listener was built.
 */
package app.britetro.home.room.group;

import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.star.oem.R;

import java.util.List;

public class RemoveConfirmListener implements CommonDialog.ResultCallback {
    public final RoomGroupDetailDialog dialog;
    public final List devices;

    public RemoveConfirmListener(RoomGroupDetailDialog dialog, List devices) {
        this.dialog = dialog;
        this.devices = devices;
    }

    @Override
    public void onResult(Object obj) {
        // Any result other than the continue_remove string, or a non-string result, is ignored.
        if ((obj instanceof String) && this.dialog.getContext().getString(R.string.continue_remove).equals(obj)) {
            // The loading dialog stays up until something dismisses it; RemoveDevicesCallback does
            // so on both outcomes.
            dialog.activity.showLoadingDialog(false);
            this.dialog.updateDevices(this.devices);
        }
    }
}
