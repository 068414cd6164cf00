/*
 * Configures a two-button dialog once its views are created. The title and body come from string
 * resource ids given by the caller. The close button gets a fixed reject text and the confirm
 * button gets the caller's label. Dismissing by cancel is turned off.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_BleDeviceActivity;
import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.star.oem.R;

import android.view.View;
import android.widget.TextView;

public final class ShareRejectDialogConfigurer implements CommonDialog.ViewCreatedListener {
    public final Britetro_BleDeviceActivity activity;
    public final CommonDialog dialog;
    public final int titleResId;
    public final int messageResId;
    public final int buttonResId;

    public ShareRejectDialogConfigurer(Britetro_BleDeviceActivity activity, CommonDialog dialog, int titleResId, int messageResId, int buttonResId) {
        this.activity = activity;
        this.dialog = dialog;
        this.titleResId = titleResId;
        this.messageResId = messageResId;
        this.buttonResId = buttonResId;
    }

    @Override
    public final void onViewCreated() {
        // The ids are resolved through the activity, so they must be string resources.
        dialog.setTitleString(activity.getString(titleResId));
        dialog.setContentText(activity.getString(messageResId));
        dialog.setCloseText(R.string.share_reject);
        // The confirm label is set on the tv_common_define view directly. If that view is absent,
        // the label is skipped without error.
        View findViewOrNull = dialog.findViewOrNull(R.id.tv_common_define);
        if (findViewOrNull != null) {
            ((TextView) findViewOrNull).setText(buttonResId);
        }
        // getColorCompat resolves the color resource through the activity.
        dialog.setConfirmTextColor(activity.getColorCompat(R.color.color_FF00B6BD));
        dialog.sendResultOnClose = true;
        dialog.setCancelable(false);
    }
}
