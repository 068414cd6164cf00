/*
 * Click handler for a device row that behaves in two ways. With check state 0 it forwards the
 * click and position to the adapter's item listener, if one is set. In selection mode it flips the
 * row between selectable and selected, recounts the selected devices across the adapter's items,
 * posts a MeshGroupRef with -1 and that count, and redraws the list.
 */
package app.home.listeners;

import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeDeviceModel;
import ai.solvovex.app.britetro.main.ui.home.tabs.Britetro_HomeDevicesAdapter;
import app.event.MeshGroupRef;
import app.multitype.ItemTyped;

import android.view.View;

public class DeviceSelectClickListener implements View.OnClickListener {
    public final Britetro_HomeDevicesAdapter adapter;
    public final Britetro_HomeDeviceModel model;
    public final int position;

    public DeviceSelectClickListener(Britetro_HomeDevicesAdapter britetro_HomeDevicesAdapter, Britetro_HomeDeviceModel britetro_HomeDeviceModel, int i) {
        this.adapter = britetro_HomeDevicesAdapter;
        this.model = britetro_HomeDeviceModel;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        if (this.adapter.itemListener != null && this.model.getCheckStats() == 0) {
            this.adapter.itemListener.onItemClick(view, this.position);
        }
        // In selection mode a click toggles between selectable (1) and selected (2)
        if (this.model.getCheckStats() != 0) {
            if (this.model.getCheckStats() == 1) {
                this.model.setCheckStats(2);
            } else {
                this.model.setCheckStats(1);
            }
            // The total is recomputed over every item, so the posted count stays right whichever
            // row changed; only Britetro_HomeDeviceModel items are counted.
            int count = 0;
            for (Object itemTyped : this.adapter.items) {
                if ((itemTyped instanceof Britetro_HomeDeviceModel) && ((Britetro_HomeDeviceModel) itemTyped).getCheckStats() == 2) {
                    count++;
                }
            }
            org.greenrobot.eventbus.EventBus.getDefault().post(new MeshGroupRef(-1, count));
            this.adapter.notifyDataSetChanged();
        }
    }
}
