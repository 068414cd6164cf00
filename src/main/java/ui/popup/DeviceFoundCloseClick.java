/*
 * Handles the close icon of the found-device popup; dismissing the popup also stops the spinning
 * icon through the popup's dismiss listener.
 */
package ui.popup;

import android.view.View;

public final class DeviceFoundCloseClick implements View.OnClickListener {
    public final DeviceFoundPopup popup;

    public DeviceFoundCloseClick(DeviceFoundPopup deviceFoundPopup) {
        this.popup = deviceFoundPopup;
    }

    @Override
    public void onClick(View view) {
        popup.dismiss();
    }
}
