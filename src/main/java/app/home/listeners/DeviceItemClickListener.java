/*
 * Click handler bound to one adapter position. It reports that position to the adapter's
 * PositionListener only while the adapter's interactive flag is false.
 */
package app.home.listeners;

import ai.solvovex.app.britetro.main.ui.home.tabs.Britetro_HomeDevicesAdapter;

import android.view.View;

/**
 * 设备项点击监听器
 */
public final class DeviceItemClickListener implements View.OnClickListener {
    public final Britetro_HomeDevicesAdapter adapter;
    public final int position;

    public DeviceItemClickListener(Britetro_HomeDevicesAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // A click while interactive is true, or while no listener is set, does nothing.
        if (!adapter.interactive) {
            Britetro_HomeDevicesAdapter.PositionListener listener = adapter.positionListener;
            if (listener != null) {
                listener.onPosition(position);
            }
        }

    }
}
