/*
 * Watches the progress bar; once its current value equals its maximum, it closes the provisioning
 * popup and restores the top activity's window alpha to 1.0. It then calls onComplete if a
 * callback is set. Any lower value is ignored, so partial progress never ends the flow.
 */
package ui.popup;

import ai.solvovex.app.akeetabone.YGProgressBar;

// 配网进度监听器
public final class ProvisioningProgressListener implements YGProgressBar.ProgressChangeListener {
    public final ProvisioningPopup popup; // 配网进度弹层

    public ProvisioningProgressListener(ProvisioningPopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onProgressChanged(YGProgressBar progressBar, int maxProgress, int curProgress) {
        if (maxProgress == curProgress) {
            popup.dismiss();
            popup.setWindowAlpha(1.0F);

            // 全部配网完成
            ProvisioningPopup.ProvisioningCallback2 callback = popup.callback;
            if (callback != null) {
                callback.onComplete();
            }
        }

    }
}
