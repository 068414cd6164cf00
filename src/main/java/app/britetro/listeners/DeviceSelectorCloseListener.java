/*
 * Closes the device selector screen by finishing its activity when the bound view is clicked; it
 * keeps a reference to that activity and does nothing else.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceSelectorActivity;

import android.view.View;

public final class DeviceSelectorCloseListener implements View.OnClickListener {
    public final Britetro_DeviceSelectorActivity activity;

    public DeviceSelectorCloseListener(Britetro_DeviceSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
