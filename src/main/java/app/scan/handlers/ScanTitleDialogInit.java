/*
 * Sets a dialog's title to the given text, makes close send a result too and labels the confirm
 * button with the go-to-settings string.
 */
package app.scan.handlers;

import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.star.oem.R;

import android.view.View;
import android.widget.TextView;

public final class ScanTitleDialogInit implements CommonDialog.ViewCreatedListener {

    public final CommonDialog dialog;
    public final String titleText;

    public ScanTitleDialogInit(CommonDialog dialog, String titleText) {
        this.dialog = dialog;
        this.titleText = titleText;
    }

    @Override
    public final void onViewCreated() {
        View view = dialog.findViewOrNull(R.id.tv_title);
        // Layouts without tv_title skip the title but still get the other settings.
        if (view != null) {
            ((TextView) view).setText(titleText);
        }
        dialog.sendResultOnClose = true;
        dialog.setConfirmText(R.string.action_to_settings);
    }
}
