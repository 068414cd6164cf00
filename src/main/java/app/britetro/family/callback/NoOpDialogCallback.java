/*
 * A CommonDialog result callback that ignores every result, shared through the single static
 * instance by dialogs needing no result handling.
 */
package app.britetro.family.callback;

import ai.solvovex.app.britetro.widget.CommonDialog;

public final class NoOpDialogCallback implements CommonDialog.ResultCallback {
    public static final NoOpDialogCallback instance = new NoOpDialogCallback();

    @Override // ai.solvovex.app.britetro.widget.CommonDialog.ResultCallback
    public final void onResult(Object o2) {
    }
}
