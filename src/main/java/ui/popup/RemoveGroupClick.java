/*
 * Handles the remove button of the empty mesh group dialog. It dismisses the dialog and then, if a
 * callback is set, passes the remove button's id so the receiver can tell which action was chosen.
 */
package ui.popup;

import ai.star.oem.R;

import android.view.View;

public final class RemoveGroupClick implements View.OnClickListener {
    public final EmptyMeshGroupDialog dialog;

    public RemoveGroupClick(EmptyMeshGroupDialog emptyMeshGroupDialog) {
        this.dialog = emptyMeshGroupDialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        EmptyMeshGroupDialog.GroupActionCallback callback = dialog.callback;
        if (callback != null) {
            callback.onAction(R.id.tv_remove_group);
        }
    }
}
