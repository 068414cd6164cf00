/*
 * Handles the reply to a device switch request for the row the fragment last recorded as clicked.
 * On success it flips the model's switch state, redraws the row, cancels any pending switch status
 * for the device and tells the view model. On failure it only redraws the row.
 */
package app.home.listeners;

import app.multitype.ItemTyped;

import ai.solvovex.app.britetro.data.DeviceSwitchStatusManager;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeDeviceModel;
import ai.solvovex.app.britetro.main.ui.home.tabs.Britetro_HomeDevicesFragment;

import app.net.callback.AbstractCallback;

/**
 * 设备开关回调
 */
public class DeviceSwitchCallback extends AbstractCallback<Object> {
    public final Britetro_HomeDevicesFragment fragment;

    public DeviceSwitchCallback(Britetro_HomeDevicesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(int errorCode, String message) {
        fragment.adapter.notifyItemChanged(fragment.lastClickedPosition, "update_device_online_status");
    }

    @Override
    public void onSuccess(Object o) {
        ItemTyped item = fragment.adapter.getItemAt(fragment.lastClickedPosition);
        // lastClickedPosition must still point at the same row when the reply arrives; if the item
        // there is not a device model, nothing happens.
        if (Britetro_HomeDeviceModel.isInstance(item)) {
            Britetro_HomeDeviceModel device = (Britetro_HomeDeviceModel) item;
            boolean isSwitchOn = device.isPropertySwitchOn();
            device.setPropertySwitchOn(!isSwitchOn);

            fragment.adapter.notifyItemChanged(fragment.lastClickedPosition, "update_device_online_status");
            DeviceSwitchStatusManager.getInstance().cancelPending(device.getDeviceID());
            // isSwitchOn still holds the value from before the flip, so the view model receives
            // the old state along with 255 and -1L.
            fragment.viewModel.updateDeviceSwitchState(device, 255, isSwitchOn, -1L, true);
        }
    }
}
