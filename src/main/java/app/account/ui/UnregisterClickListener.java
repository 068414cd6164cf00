/*
 * Opens the account-unregister confirmation dialog when the bound view is clicked. The dialog gets
 * an UnregisterConfirmListener for its result and an UnregisterDialogSetup that styles it, then is
 * shown under the tag "unregister".
 */
package app.account.ui;

import ai.solvovex.app.britetro.me.Britetro_UnregisterActivity;
import ai.solvovex.app.britetro.widget.CommonDialog;

import android.view.View;

public final class UnregisterClickListener implements View.OnClickListener {
    public final Britetro_UnregisterActivity activity;

    public UnregisterClickListener(Britetro_UnregisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CommonDialog unregisterDialog = new CommonDialog<>(null, 1, activity.getApplication(), new UnregisterConfirmListener(activity));
        // Assigned before show() so the styling hook is already in place when the dialog builds
        // its view.
        unregisterDialog.viewCreatedListener = new UnregisterDialogSetup(unregisterDialog, activity);
        unregisterDialog.show(activity.getSupportFragmentManager(), "unregister");
    }
}
