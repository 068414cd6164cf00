/*
 * Fills in a CommonDialog on the device detail screen once its view has been created. It sets a
 * bold title style, confirm and cancel labels, a confirm color resolved from the activity's accent
 * color, and the warning text about copying the device's local scene as a condition.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceDetailActivity;
import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.star.oem.R;

import androidx.core.content.ContextCompat;

public final class DeviceDetailDialogListener implements CommonDialog.ViewCreatedListener {

    public final Britetro_DeviceDetailActivity activity;
    public final CommonDialog dialog;

    public DeviceDetailDialogListener(Britetro_DeviceDetailActivity activity, CommonDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onViewCreated() {
        dialog.setTitleAppearance(R.style.CommonDialogTitleBoldTextAppearance);
        dialog.setConfirmText(R.string.common_action_confirm);
        dialog.setConfirmTextColor(ContextCompat.getColor(activity, R.color.colorAccent));
        dialog.setCloseText(R.string.common_action_cancel);
        dialog.setContentText(activity.getString(R.string.copy_device_local_scene_as_condition_warning));
    }
}
