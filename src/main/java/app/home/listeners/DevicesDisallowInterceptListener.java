/*
 * Relays a DisallowInterceptRV request to the lock listener the devices adapter holds in
 * downListener, passing the disallow flag on unchanged.
 */
package app.home.listeners;

import ai.solvovex.app.britetro.main.ui.home.tabs.Britetro_HomeDevicesAdapter;
import ai.solvovex.app.britetro.widget.recycleview.DisallowInterceptRV;

public class DevicesDisallowInterceptListener implements DisallowInterceptRV.Listener {
    public final Britetro_HomeDevicesAdapter adapter;

    public DevicesDisallowInterceptListener(Britetro_HomeDevicesAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onDisallowIntercept(boolean disallow) {
        DisallowInterceptRV.LockListener listener = this.adapter.downListener;
        // The adapter's listener may be unset, and then the request is dropped.
        if (listener != null) {
            listener.onLockChanged(disallow);
        }
    }
}
