package app.britetro.listeners;

import ai.solvovex.app.britetro.data.model.BritetroSectionEntity;
import ai.solvovex.app.britetro.devices.Britetro_DeviceListActivity;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.listener.GridSpanSizeLookup;

import java.util.List;

/**
 * Keeps only the device list; the activity argument is not stored. Each row of the product grid
 * takes the span that its section entry asks for.
 */
public class DeviceListHolder implements GridSpanSizeLookup {
    public final List devices;

    public DeviceListHolder(Britetro_DeviceListActivity activity, List devices) {
        this.devices = devices;
    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
        return ((BritetroSectionEntity) devices.get(position)).getSpanSize();
    }
}
