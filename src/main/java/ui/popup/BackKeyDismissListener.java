/*
 * Key listener that closes the DeletePopupWindow it holds when the back key arrives; any other key
 * is returned unhandled.
 */
package ui.popup;

import android.view.KeyEvent;
import android.view.View;

// 通用返回键关闭监听器
public class BackKeyDismissListener implements View.OnKeyListener {
    public final DeletePopupWindow popup; // 弹窗

    public BackKeyDismissListener(DeletePopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.popup.dismiss();
            // Returning true marks the back key as consumed, so the view does not pass it on.
            return true;
        }
        return false;
    }
}
