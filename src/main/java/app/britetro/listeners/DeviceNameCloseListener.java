/*
 * Closes the rename screen. When a BLE device is attached, it first posts the DeviceUpdateEvent,
 * the empty ResultCode and the CheckFirmForceUpdateEvent that a non-485 successful save also
 * posts. Without a BLE device it just finishes.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceNameActivity;
import ai.solvovex.app.britetro.events.CheckFirmForceUpdateEvent;
import ai.solvovex.app.britetro.events.DeviceUpdateEvent;

import android.view.View;

import app.device.holder.ResultCode;

import org.greenrobot.eventbus.EventBus;

public final class DeviceNameCloseListener implements View.OnClickListener {

    public final Britetro_DeviceNameActivity activity;

    public DeviceNameCloseListener(Britetro_DeviceNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.bleDevice != null) {
            EventBus.getDefault().post(DeviceUpdateEvent.create());
            EventBus.getDefault().post(ResultCode.empty());
            EventBus.getDefault().post(new CheckFirmForceUpdateEvent(activity.deviceId));
        }
        activity.finish();
    }
}
