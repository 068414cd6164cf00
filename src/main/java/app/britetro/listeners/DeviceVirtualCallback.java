/*
 * Hands a successful network result for the virtual-device screen straight to the activity's
 * adapter as its items.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceVirtualActivity;

import app.net.callback.AbstractCallback;

import java.util.List;

public class DeviceVirtualCallback extends AbstractCallback {
    public final Britetro_DeviceVirtualActivity activity;

    public DeviceVirtualCallback(Britetro_DeviceVirtualActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object success) {
        // The payload is cast without a check, so onSuccess must receive a List.
        List list = (List) success;
        activity.adapter.setItems(list);
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {

    }
}
