/*
 * A single shared dialog callback with no state that discards every result, so answering the
 * dialog triggers nothing further.
 */
package ai.solvovex.app.britetro.room.callback;

import ai.solvovex.app.britetro.widget.CommonDialog;

public final class EditFloorDialogListener implements CommonDialog.ResultCallback {

    @Override
    public final void onResult(Object obj) {
    }

    public static final EditFloorDialogListener INSTANCE = new EditFloorDialogListener();
}
