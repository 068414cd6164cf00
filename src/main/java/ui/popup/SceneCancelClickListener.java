/*
 * Cancel-button handler that only calls ScenePopup.dismiss, which also starts the fade back to
 * full window alpha.
 */
package ui.popup;

import android.view.View;

// 新建场景选择弹层"取消"按钮的OnClickListener
public final class SceneCancelClickListener implements View.OnClickListener {
    public final ScenePopup popup; // PopupWindow：新建场景

    public SceneCancelClickListener(ScenePopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        this.popup.dismiss();
    }
}
