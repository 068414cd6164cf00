/*
 * Runs when the dialog's view is created and relabels the button through fragment.dialog. It
 * therefore needs that field to hold this dialog already, which RoomListObserver arranges by
 * assigning it before showing.
 */
package app.britetro.home.callbacks;

import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeV1Fragment;
import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.star.oem.R;

/**
 * Sets the confirm button text of the location switch dialog.
 */
public final class KnownDialogListener implements CommonDialog.ViewCreatedListener {
    public final Britetro_HomeV1Fragment fragment;

    public KnownDialogListener(Britetro_HomeV1Fragment britetro_HomeV1Fragment) {
        this.fragment = britetro_HomeV1Fragment;
    }

    @Override
    public final void onViewCreated() {
        this.fragment.dialog.setConfirmText(R.string.i_known);
    }
}
