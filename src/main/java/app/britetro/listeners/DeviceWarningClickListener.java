/*
 * Opens a warning dialog, tagged "warning", on the selector screen. Confirming runs
 * DeviceSelectionConfirmCallback. SelectorDuplicateDialogCallback is assigned before show so that
 * it is in place when the dialog's view is created.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceSelectorActivity;
import ai.solvovex.app.britetro.widget.CommonDialog;

import android.view.View;

public final class DeviceWarningClickListener implements View.OnClickListener {
    public final Britetro_DeviceSelectorActivity activity;

    public DeviceWarningClickListener(Britetro_DeviceSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CommonDialog dialog = new CommonDialog<>(null, 1, activity, new DeviceSelectionConfirmCallback(activity));
        dialog.viewCreatedListener = new SelectorDuplicateDialogCallback(activity, dialog);
        dialog.show(activity.getSupportFragmentManager(), "warning");
    }
}
