/*
 * Forwards a click to the adapter's PositionListener with the row position fixed when this
 * listener was made; clicks are dropped while the adapter is interactive or has no listener.
 */
package app.home.listeners;

import ai.solvovex.app.britetro.main.ui.home.tabs.Britetro_HomeDevicesAdapter;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {

    public final Britetro_HomeDevicesAdapter adapter;
    /**
     * Captured once at construction, so it does not follow the row if it later moves.
     */
    public final int position;

    public PositionClickListener(Britetro_HomeDevicesAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override public void onClick(View v) {
        if (!adapter.interactive) {
            Britetro_HomeDevicesAdapter.PositionListener callback = adapter.positionListener;
            if (callback != null) {
                callback.onPosition(position);
            }
        }
    }
}
