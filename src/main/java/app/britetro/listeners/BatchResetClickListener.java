/*
 * On tap, shows a confirm dialog with the batch reset warning text. BatchResetListener handles the
 * answer, and CancelableConfirmDialogCallback sets up the dialog once its view exists.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceListActivity;
import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.star.oem.R;

import android.view.View;

public final class BatchResetClickListener implements View.OnClickListener {

    public final Britetro_DeviceListActivity activity;

    public BatchResetClickListener(Britetro_DeviceListActivity activity) {
        this.activity = activity;
    }

    /**
     * 批量选取蓝牙设备，然后重置
     * @param view the view
     */
    @Override
    public final void onClick(View view) {
        final String message = activity.getString(R.string.batch_reset_devices_operate_tips);
        final CommonDialog dialog = new CommonDialog<>(
                message, "batch_reset", 1,
                activity, new BatchResetListener(activity));
        // Set after construction but before show, so it is already in place when the dialog builds
        // its view.
        dialog.viewCreatedListener = new CancelableConfirmDialogCallback(dialog);
        // The dialog is added to the activity's fragment manager under the tag
        // "batch_reset_device".
        dialog.show(activity.getSupportFragmentManager(), "batch_reset_device");
    }
}
