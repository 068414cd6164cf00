package app.britetro.listeners;

import ai.solvovex.app.britetro.data.model.BritetroSectionEntity;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.listener.GridSpanSizeLookup;

import java.util.List;

/** Gives each row of the product grid the span its section entry asks for. */
public class DeviceListSpanSizeLookup implements GridSpanSizeLookup {
    public final List<BritetroSectionEntity> items;

    public DeviceListSpanSizeLookup(List<BritetroSectionEntity> items) {
        this.items = items;
    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
        return items.get(position).getSpanSize();
    }
}
