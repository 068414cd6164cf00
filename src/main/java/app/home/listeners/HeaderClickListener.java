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
     * Forwarded only to a HeaderItemCallback outside edit mode. A null callback or any other
     * callback type does nothing.
     */
    @Override public void onClick(View v) {
        Britetro_HomeDevicesAdapter.ItemCallback callback = adapter.itemCallback;
        if (callback instanceof Britetro_HomeDevicesAdapter.HeaderItemCallback && !adapter.editMode) {
            ((Britetro_HomeDevicesAdapter.HeaderItemCallback) callback).onHeaderClick(textView);
        }
    }
}
