/*
 * Sets up the location permission dialog once its views exist. It gets a bold title, a
 * go-to-settings confirm button and a cancel button. The title is the permission tip text filled
 * with the location label.
 */
package app.device.setup;

import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.star.oem.R;

import android.content.Context;

public final class LocationPermissionDialogConfigurer implements CommonDialog.ViewCreatedListener {
    public final CommonDialog dialog;
    public final Context context;

    public LocationPermissionDialogConfigurer(CommonDialog dialog2, Context context2) {
        this.dialog = dialog2;
        this.context = context2;
    }

    @Override
    public final void onViewCreated() {
        dialog.setTitleAppearance(R.style.CommonDialogTitleBoldTextAppearance);
        dialog.setConfirmText(R.string.action_to_settings);
        dialog.setCloseText(R.string.common_action_cancel);
        dialog.sendResultOnClose = true;
        dialog.setTitleString(context.getString(R.string.permission_tips, new Object[]{context.getString(R.string.location)}));
        // With cancelable off, the dialog cannot be dismissed with the back key; a button has to
        // be chosen.
        dialog.setCancelable(false);
    }
}
