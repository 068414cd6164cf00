/*
 * Styles the device-detail activity's shared dialog once its views are created. It applies the
 * bold title appearance, a confirm label and a title chosen by resource id, and a cancel close
 * label. The dialog is read from the activity field when the callback runs, so that field must
 * already hold this dialog.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceDetailActivity;
import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.star.oem.R;

public class TitledDialogConfigurer implements CommonDialog.ViewCreatedListener {
        public final Britetro_DeviceDetailActivity activity;
        public final int confirmResId;
        public final int titleResId;

        /**
         * The confirm id comes before the title id in the arguments; swapping them swaps the two
         * labels.
         */
        public TitledDialogConfigurer(Britetro_DeviceDetailActivity activity, int confirmResId, int titleResId) {
            this.activity = activity;
            this.confirmResId = confirmResId;
            this.titleResId = titleResId;
        }

        @Override
        public void onViewCreated() {
            // Read at callback time, not at construction, so the activity's current dialog is the
            // one styled.
            CommonDialog<?> commonDialog = this.activity.commonDialog;
            commonDialog.setTitleAppearance(R.style.CommonDialogTitleBoldTextAppearance);
            commonDialog.setConfirmText(this.confirmResId);
            commonDialog.setCloseText(R.string.common_action_cancel);
            activity.commonDialog.setTitleText(this.titleResId);
        }
    }
