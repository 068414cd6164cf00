/*
 * Finishes the virtual-device activity on click. Unlike the rename screen's close listener, it
 * posts no events and saves nothing.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceVirtualActivity;

import android.view.View;

public final class DeviceVirtualCloseListener implements View.OnClickListener {

    public final Britetro_DeviceVirtualActivity activity;

    public DeviceVirtualCloseListener(Britetro_DeviceVirtualActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
