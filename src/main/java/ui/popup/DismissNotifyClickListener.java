/*
 * Click listener that dismisses the EmptyMeshGroupDialog and then, if a callback is set, passes it
 * the fixed id R.id.tv_manager_group, whatever view was clicked.
 */
package ui.popup;

import ai.star.oem.R;

import android.view.View;

// 空群组对话框"管理群组"按钮的OnClickListener
public final class DismissNotifyClickListener implements View.OnClickListener {
    public final EmptyMeshGroupDialog popup; // 空群组通知对话框

    public DismissNotifyClickListener(EmptyMeshGroupDialog popup) {
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        // The dialog is closed before the callback runs.
        popup.dismiss();
        EmptyMeshGroupDialog.GroupActionCallback callback = popup.callback;
        if (callback != null) {
            callback.onAction(R.id.tv_manager_group);
        }

    }
}
