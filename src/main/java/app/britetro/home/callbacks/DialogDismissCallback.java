/*
 * Closes the fragment's open dialog when the dialog reports a result, and ignores the result
 * value.
 */
package app.britetro.home.callbacks;

import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeV1Fragment;
import ai.solvovex.app.britetro.widget.CommonDialog;

public final class DialogDismissCallback implements CommonDialog.ResultCallback {

    public final Britetro_HomeV1Fragment fragment;

    public DialogDismissCallback(Britetro_HomeV1Fragment britetro_HomeV1Fragment) {
        this.fragment = britetro_HomeV1Fragment;
    }

    @Override // ai.solvovex.app.britetro.widget.CommonDialog.ResultCallback
    public final void onResult(Object obj) {
        fragment.dialog.dismiss();
        // The fragment's dialog must be set before this runs, and after this line a second call
        // would find no dialog.
        fragment.dialog = null;
    }
}
