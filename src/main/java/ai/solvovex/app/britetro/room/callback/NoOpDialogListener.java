/*
 * A shared, stateless CommonDialog result callback whose onResult ignores every result.
 */
package ai.solvovex.app.britetro.room.callback;

import ai.solvovex.app.britetro.widget.CommonDialog;

public final class NoOpDialogListener implements CommonDialog.ResultCallback {
    public static final NoOpDialogListener INSTANCE = new NoOpDialogListener();

    @Override
    public final void onResult(Object o) {
    }
}
