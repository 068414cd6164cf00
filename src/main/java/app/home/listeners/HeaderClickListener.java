package app.home.listeners;

import ai.solvovex.app.britetro.main.ui.home.tabs.Britetro_HomeDevicesAdapter;

import android.view.View;
import android.widget.TextView;

public final class HeaderClickListener implements View.OnClickListener {

    public final Britetro_HomeDevicesAdapter adapter;
    public final TextView textView;

    public HeaderClickListener(Britetro_HomeDevicesAdapter adapter, TextView textView) {
        this.adapter = adapter;
        this.textView = textView;
    }

    /**
     * Forwarded only to a ViewClickListener outside edit mode. A null callback or any other
     * callback type does nothing.
     */
    @Override public void onClick(View v) {
        Britetro_HomeDevicesAdapter.PositionListener callback = adapter.positionListener;
        if (callback instanceof Britetro_HomeDevicesAdapter.ViewClickListener && !adapter.interactive) {
            ((Britetro_HomeDevicesAdapter.ViewClickListener) callback).onViewClick(textView);
        }
    }
}
