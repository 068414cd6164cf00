/*
 * Sets up a name-entry dialog once its view is created, giving it the name hint and limiting input
 * to 20 characters.
 */
package app.britetro.configuration.listeners;

import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.star.oem.R;

public final class RoomNameDialogListener implements CommonDialog.ViewCreatedListener {
    public final CommonDialog dialog;

    public RoomNameDialogListener(final CommonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onViewCreated() {
        dialog.setInputHint(R.string.hint_name);
        dialog.setInputMaxLength(20);
    }
}
