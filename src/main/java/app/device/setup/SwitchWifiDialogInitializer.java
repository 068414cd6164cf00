/*
 * Fills in the switch Wi-Fi dialog once its view exists: title, a message naming the product model
 * code, cancel and confirm labels, and the confirm color.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_DeviceConnectProgressActivity;
import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.star.oem.R;

public class SwitchWifiDialogInitializer implements CommonDialog.ViewCreatedListener {
    public final CommonDialog dialog;
    public final Britetro_DeviceConnectProgressActivity activity;

    public SwitchWifiDialogInitializer(Britetro_DeviceConnectProgressActivity activity, CommonDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onViewCreated() {
        dialog.setTitleText(R.string.title_switch_wifi);
        // The model code is read from the activity when the view is created and substituted into
        // the tips_switch_wifi format string.
        dialog.setContentText(activity.getString(R.string.tips_switch_wifi, activity.getProductModelCode()));
        dialog.setCloseText(R.string.common_action_cancel);
        dialog.setConfirmText(R.string.action_switch_wifi_by_user);
        dialog.setConfirmTextColor(activity.getColorCompat(R.color.color_FF00B6BD));
        dialog.sendResultOnClose = true;
        // Made not cancelable, so a back press or an outside touch cannot dismiss it.
        dialog.setCancelable(false);
    }
}
