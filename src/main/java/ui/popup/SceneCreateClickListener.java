package ui.popup;

import android.view.View;

// 新建场景选择弹层菜单项的OnClickListener
public final class SceneCreateClickListener implements View.OnClickListener {
    public final ScenePopup popup; // PopupWindow：新建场景

    public SceneCreateClickListener(ScenePopup popup) {
        this.popup = popup;
    }

    /**
     * The popup closes at once, and the clicked item's id reaches the listener 300 ms later.
     * Without a listener the click does nothing.
     */
    @Override
    public final void onClick(View view) {
        if (popup.listener != null) {
            popup.handler.postDelayed(new ViewIdClickRunnable(popup, view), 300L);
            popup.dismiss();
        }
    }
}
