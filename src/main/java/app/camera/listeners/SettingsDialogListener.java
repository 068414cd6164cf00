/*
 * Sets up a common dialog once its views exist. It puts the given title into tv_title, makes the
 * dialog send a result when it closes, and relabels the confirm button with the settings action.
 */
package app.camera.listeners;

import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.star.oem.R;

import android.view.View;
import android.widget.TextView;

public final class SettingsDialogListener implements CommonDialog.ViewCreatedListener {
    public final CommonDialog dialog;
    public final String title;

    public SettingsDialogListener(CommonDialog dialog, String s) {
        this.dialog = dialog;
        this.title = s;
    }

    @Override
    public final void onViewCreated() {
        final View viewOrNull = dialog.findViewOrNull(R.id.tv_title);
        // If the title view is missing, the title is skipped rather than causing an error.
        if (viewOrNull != null) {
            ((TextView)viewOrNull).setText(title);
        }
        dialog.sendResultOnClose = true;
        dialog.setConfirmText(R.string.action_to_settings);
    }
}
