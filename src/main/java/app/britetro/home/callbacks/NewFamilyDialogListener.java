/*
 * Launches the new family screen when the dialog returns a result, whatever that result is.
 */
package app.britetro.home.callbacks;

import ai.solvovex.app.britetro.MainApplication;
import ai.solvovex.app.britetro.family.Britetro_NewFamilyActivity;
import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeV1Fragment;
import ai.solvovex.app.britetro.widget.CommonDialog;

import android.content.Intent;

/**
 * Opens the new family screen from the dialog.
 */
public final class NewFamilyDialogListener implements CommonDialog.ResultCallback {
    public final Britetro_HomeV1Fragment fragment;

    public NewFamilyDialogListener(Britetro_HomeV1Fragment britetro_HomeV1Fragment) {
        this.fragment = britetro_HomeV1Fragment;
    }

    @Override
    public final void onResult(Object obj) {
        // The intent is built with the application instance as its context, while the launch
        // itself goes through the fragment.
        Intent intent = new Intent(MainApplication.instance, Britetro_NewFamilyActivity.class);
        // Request code 1 is the code the fragment receives back in its activity result.
        this.fragment.startActivityForResult(intent, 1);
    }
}
