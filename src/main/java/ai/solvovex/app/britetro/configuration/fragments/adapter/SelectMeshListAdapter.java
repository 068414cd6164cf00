package ai.solvovex.app.britetro.configuration.fragments.adapter;

import ai.solvovex.app.britetro.configuration.data.model.BleDeviceModel;
import ai.star.oem.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Mesh list where each row's arrow shows a checked or unchecked radio icon depending on whether
 * the item's MAC is in checkedMacs. Callers fill checkedMacs and query it through hasCheckedMacs
 * and isFull.
 */
public class SelectMeshListAdapter extends MeshListAdapter {

    public static final int STATE_NONE = 0;

    /**
     * Which devices are checked
     */
    public final CopyOnWriteArrayList<String> checkedMacs = new CopyOnWriteArrayList<>();

    @Override
    public void convert(BaseViewHolder holder, BleDeviceModel item) {
        super.convert(holder, item);
        holder.setImageResource(R.id.arrow,
                checkedMacs.contains(item.getMac()) ? R.drawable.ic_radio_checked_circle : R.mipmap.ic_radio_unchecked_circle);
    }

    public boolean hasCheckedMacs() {
        return !checkedMacs.isEmpty();
    }

    public boolean isFull() {
        // Capacity is 20; a size of 20 or more reports full.
        return checkedMacs.size() >= 20;
    }

}
