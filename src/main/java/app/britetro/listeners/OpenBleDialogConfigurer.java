/*
 * Fills the dialog that asks the user to turn Bluetooth on, once the dialog's views exist. It sets
 * the title, the tip text, reject and turn-on buttons, and the confirm color. Closing is made to
 * send a result as well, and the dialog cannot be dismissed by cancelling.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceListActivity;
import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.star.oem.R;

public class OpenBleDialogConfigurer implements CommonDialog.ViewCreatedListener {
        public final Britetro_DeviceListActivity activity;
        public final CommonDialog dialog;

        public OpenBleDialogConfigurer(Britetro_DeviceListActivity activity, CommonDialog dialog) {
            this.activity = activity;
            this.dialog = dialog;
        }

        @Override
        public void onViewCreated() {
            this.dialog.setTitleText(R.string.open_ble);
            this.dialog.setContentText(this.activity.getString(R.string.ble_tips_2));
            this.dialog.setCloseText(R.string.share_reject);
            this.dialog.setConfirmText(R.string.status_on);
            // getColorCompat turns the color resource into a color value before the confirm text
            // uses it.
            this.dialog.setConfirmTextColor(this.activity.getColorCompat(R.color.color_FF00B6BD));
            // Closing with the reject button is set to report through the result callback too.
            this.dialog.sendResultOnClose = true;
            // Back and outside touches do not dismiss the dialog, so it ends through one of its
            // buttons.
            this.dialog.setCancelable(false);
        }
    }
