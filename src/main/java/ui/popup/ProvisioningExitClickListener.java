/*
 * Exit-button handler. It closes the provisioning popup and restores the top activity's window
 * alpha to 1.0, which plain dismiss does not do. Then it reports cancellation to the callback if
 * one is set.
 */
package ui.popup;

import android.view.View;

// 配网进度弹层"退出"按钮的OnClickListener
public final class ProvisioningExitClickListener implements View.OnClickListener {
    public final ProvisioningPopup popup; // 配网进度弹层

    public ProvisioningExitClickListener(ProvisioningPopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        popup.dismiss();
        popup.setWindowAlpha(1.0F);
        ProvisioningPopup.ProvisioningCallback2 callback = popup.callback;
        if (callback != null) {
            callback.onCancel();
        }

    }
}
