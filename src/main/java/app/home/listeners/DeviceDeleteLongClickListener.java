/*
 * Long-press handler that switches the home devices list into selection mode. Only the owner of
 * the current house may do this, and others get a no-permission toast. For the owner the adapter
 * is marked interactive and the adapter's room filter is stored in HouseManager's label. The
 * pressed row becomes selected and rows in state 0 become selectable. A MeshGroupRef with 1 and
 * the selected count is then posted before the list is redrawn.
 */
package app.home.listeners;

import ai.solvovex.app.britetro.MainApplication;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeDeviceModel;
import ai.solvovex.app.britetro.main.ui.home.tabs.Britetro_HomeDevicesAdapter;
import ai.solvovex.app.britetro.utils.ToastUtil;
import ai.star.oem.R;
import app.device.api.HouseManager;
import app.event.MeshGroupRef;
import app.multitype.ItemTyped;

import android.view.View;

public class DeviceDeleteLongClickListener implements View.OnLongClickListener {
    public final Britetro_HomeDevicesAdapter adapter;
    public final Britetro_HomeDeviceModel model;

    public DeviceDeleteLongClickListener(Britetro_HomeDevicesAdapter britetro_HomeDevicesAdapter, Britetro_HomeDeviceModel britetro_HomeDeviceModel) {
        this.adapter = britetro_HomeDevicesAdapter;
        this.model = britetro_HomeDeviceModel;
    }

    @Override
    public boolean onLongClick(View view) {
        if (!HouseManager.getInstance().getCurrentHouse().isMyselfOwn()) {
            ToastUtil.showCustomToast(MainApplication.instance.getString(R.string.no_permission_delete_device), 0);
            // Returns true even when refused, so the long press is consumed and Android does not
            // also deliver a click.
            return true;
        }
        // Enter selection mode: the pressed device is selected, all others become selectable
        this.adapter.interactive = true;
        HouseManager.getInstance().label = this.adapter.roomFilter;
        this.model.setCheckStats(2);
        // The pressed row is set to 2 before the loop, so it is included in the count; rows
        // already in state 1 keep their state.
        int count = 0;
        for (Object itemTyped : this.adapter.items) {
            if (itemTyped instanceof Britetro_HomeDeviceModel) {
                Britetro_HomeDeviceModel britetro_HomeDeviceModel = (Britetro_HomeDeviceModel) itemTyped;
                if (britetro_HomeDeviceModel.getCheckStats() == 0) {
                    britetro_HomeDeviceModel.setCheckStats(1);
                } else if (britetro_HomeDeviceModel.getCheckStats() == 2) {
                    count++;
                }
            }
        }
        org.greenrobot.eventbus.EventBus.getDefault().post(new MeshGroupRef(1, count));
        this.adapter.notifyDataSetChanged();
        return true;
    }
}
