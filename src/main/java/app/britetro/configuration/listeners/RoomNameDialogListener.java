package app.britetro.configuration.listeners;

import ai.solvovex.app.britetro.configuration.fragments.Britetro_MultiSelectRoomFragment;
import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.star.oem.R;

public final class RoomNameDialogListener implements CommonDialog.ViewCreatedListener {
    public final CommonDialog dialog;

    public RoomNameDialogListener(final CommonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onViewCreated() {
        final CommonDialog commonDialog = this.dialog;
        int flag = Britetro_MultiSelectRoomFragment.defaultFlag;
        commonDialog.setInputHint(R.string.hint_name);
        commonDialog.setInputMaxLength(20);
    }
}
