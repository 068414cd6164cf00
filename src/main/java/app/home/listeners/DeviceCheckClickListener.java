/*
 * Click handler for one device row in the home devices list, bound to the adapter, the row's model
 * and its position. Outside selection mode (check state 0) the click is forwarded to the adapter's
 * item listener. Inside selection mode the row's state flips, every device model in the adapter is
 * checked for state 2, and a MeshGroupRef with -1 and that count is posted on the EventBus before
 * the whole list is redrawn.
 */
package app.home.listeners;

import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeDeviceModel;
import ai.solvovex.app.britetro.main.ui.home.tabs.Britetro_HomeDevicesAdapter;
import app.event.MeshGroupRef;
import app.multitype.ItemTyped;

import android.view.View;

public class DeviceCheckClickListener implements View.OnClickListener {
    public final Britetro_HomeDevicesAdapter adapter;
    public final Britetro_HomeDeviceModel model;
    public final int position;

    public DeviceCheckClickListener(Britetro_HomeDevicesAdapter britetro_HomeDevicesAdapter, Britetro_HomeDeviceModel britetro_HomeDeviceModel, int i) {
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
            // Counts all selected devices anew on each click: with three rows selected and this
            // one toggled off, 2 is posted.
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
