/*
 * Holds a success Runnable and a failure Runnable as a DeviceSourceListener; the constructor only
 * stores them.
 */
package app.britetro.listeners;

import ui.popup.DeviceSourcePopup.DeviceSourceListener;

public final class RunnablePairCallback implements DeviceSourceListener {
    public final Runnable successRunnable;
    public final Runnable failureRunnable;

    public RunnablePairCallback(Runnable successRunnable, Runnable failureRunnable) {
        this.successRunnable = successRunnable;
        this.failureRunnable = failureRunnable;
    }
}
