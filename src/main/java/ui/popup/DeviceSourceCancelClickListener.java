package ui.popup;

import android.view.View;

// 设备来源选择弹层"取消"按钮的OnClickListener
public final class DeviceSourceCancelClickListener implements View.OnClickListener {
    public final DeviceSourcePopup popup; // PopupWindow：设备来源选择

    public DeviceSourceCancelClickListener(DeviceSourcePopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        // DeviceSourcePopup.dismiss also fades the window alpha back to full.
        popup.dismiss();
    }
}
