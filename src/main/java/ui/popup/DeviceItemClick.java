/*
 * An action deferred until the device source popup closes. It chooses one of the listener's two
 * runnables by the clicked view's id, add-new-device or from-device-list, and runs it if it is
 * set.
 */
package ui.popup;

import ai.star.oem.R;

import android.view.View;

import app.britetro.listeners.RunnablePairCallback;

public final class DeviceItemClick implements Runnable {
    public final View itemView;
    public final DeviceSourcePopup deviceSourcePopup;

    public DeviceItemClick(DeviceSourcePopup deviceSourcePopup, View view) {
        this.deviceSourcePopup = deviceSourcePopup;
        this.itemView = view;
    }

    @Override
    public void run() {
        DeviceSourcePopup.DeviceSourceListener listener = deviceSourcePopup.listener;
        int id = itemView.getId();
        // The listener must be a RunnablePairCallback, or this cast throws ClassCastException. Its
        // success runnable serves the add-new item and its failure runnable serves the from-list
        // item.
        RunnablePairCallback callback = (RunnablePairCallback) listener;
        Runnable addNewAction = callback.successRunnable;
        Runnable fromListAction = callback.failureRunnable;
        if (id == R.id.cl_add_new_device) {
            if (addNewAction != null) {
                addNewAction.run();
            }
        } else if (id == R.id.cl_from_device_list && fromListAction != null) {
            fromListAction.run();
        }
    }
}
