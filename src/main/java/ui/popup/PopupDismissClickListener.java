/*
 * Click listener that closes the DeletePopupWindow it holds; OptionsPopup attaches it to its
 * cancel button.
 */
package ui.popup;

import android.view.View;

// 通用弹窗"关闭"按钮的OnClickListener
public class PopupDismissClickListener implements View.OnClickListener {
    public final DeletePopupWindow popup; // 弹窗

    public PopupDismissClickListener(DeletePopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        this.popup.dismiss();
    }
}
