/*
 * Applies a new section list to the device-list menu adapter and installs a span-size lookup built
 * from that same list, so grid spans follow the data just shown.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceListActivity;

import androidx.lifecycle.Observer;

import java.util.List;

public final class DeviceListObserver implements Observer {
    public final Britetro_DeviceListActivity activity;

    public DeviceListObserver(Britetro_DeviceListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object object) {
        List list = (List) object;
        activity.rightMenuAdapter.setList(list);
        // The lookup is replaced on every change because DeviceListHolder is constructed with the
        // current list.
        activity.rightMenuAdapter.setGridSpanSizeLookup(new DeviceListHolder(activity, list));
    }
}
