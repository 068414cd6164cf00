/*
 * Handles item clicks in the device source popup. When a listener is set, it dismisses the popup
 * and runs the clicked item's action 300 ms later on the popup's handler.
 */
package ui.popup;

import android.view.View;

public final class DelayedDismissClick implements View.OnClickListener {
    public final DeviceSourcePopup deviceSourcePopup;

    public DelayedDismissClick(DeviceSourcePopup deviceSourcePopup) {
        this.deviceSourcePopup = deviceSourcePopup;
    }

    @Override
    public void onClick(View view) {
        if (deviceSourcePopup.listener != null) {
            deviceSourcePopup.handler.postDelayed(new DeviceItemClick(deviceSourcePopup, view), 300L);
            deviceSourcePopup.dismiss();
        }
    }
}
