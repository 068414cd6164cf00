/*
 * Click listener that only dismisses the EmptyMeshGroupDialog it was built with; unlike
 * DismissNotifyClickListener, it fires no callback.
 */
package ui.popup;

import android.view.View;

// 空群组对话框关闭按钮的OnClickListener
public final class DismissClickListener implements View.OnClickListener {

    public final EmptyMeshGroupDialog popup; // 空群组通知对话框

    public DismissClickListener(EmptyMeshGroupDialog popup) {
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        this.popup.dismiss();
    }
}
