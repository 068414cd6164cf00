/*
 * Selection list of scanned devices keyed by mesh UUID. The selectedDevices map holds the choice.
 * deselect stores null under the key instead of removing it, so every reader treats a null value
 * as unselected. select enforces maxSelectCount: with 1 it clears first, acting as a radio group;
 * otherwise it refuses once the limit is reached. Each change refreshes the affected row and, if a
 * listener is set, asks it to update the next button.
 */
package ai.solvovex.app.britetro.configuration.fragments.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import ai.solvovex.app.britetro.configuration.data.model.BleDeviceModel;
import app.britetro.configuration.listeners.CopyDeviceSelectionListener;
import app.configuration.listeners.DeviceSelectClickListener;
import ai.star.oem.R;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class ScannedDeviceSelectorAdapter extends BaseQuickAdapter<BleDeviceModel, BaseViewHolder> {

    /**
     * Keys are mesh UUIDs even where parameters are named macAddress; a key mapped to null means
     * deselected.
     */
    public HashMap<String, BleDeviceModel> selectedDevices = new HashMap<>();

    public int maxSelectCount;

    public SelectionListener selectionListener;

    public ScannedDeviceSelectorAdapter() {
        super(R.layout.layout_ble_list_item_for_multi_select, null);
        // Defaults to single selection until a caller raises the limit.
        maxSelectCount = 1;
    }

    public void clearSelection() {
        // deselect only replaces the value of a key that already exists, which is not a structural
        // change to the HashMap, so iterating over keySet here does not fail. A selected device no
        // longer in the data is not found by findPosition and stays selected.
        Iterator<String> selectedItems = selectedDevices.keySet().iterator();
        while (selectedItems.hasNext()) {
            String mac = selectedItems.next();
            if (selectedDevices.get(mac) != null) {
                deselect(mac);
            }
        }
    }

    /**
     * Linear scan comparing mesh UUIDs; returns the first matching index, or -1 if none.
     */
    public final int findPosition(String macAddress) {
        for (int i = 0; i < getItemCount(); i++) {
            BleDeviceModel item = getItem(i);
            if (TextUtils.equals(item.getMeshUUID(), macAddress)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Builds a new list from the non-null entries. Its order follows HashMap iteration, not the
     * order of the rows.
     */
    public List<BleDeviceModel> getSelectedDevices() {
        List<BleDeviceModel> selectedList = new ArrayList<>();
        Iterator<String> uuids = selectedDevices.keySet().iterator();
        while (uuids.hasNext()) {
            String mac = uuids.next();
            BleDeviceModel miBleDevice = selectedDevices.get(mac);
            if (miBleDevice != null) {
                selectedList.add(miBleDevice);
            }
        }
        return selectedList;
    }

    public final boolean isSelected(BleDeviceModel bleDevice) {
        String macAddress = bleDevice.getMeshUUID();
        return selectedDevices.get(macAddress) != null ;
    }

    public void select(String macAddress) {
        int position = findPosition(macAddress);
        // An identifier that matches no row is ignored.
        if (position < 0 || position >= getItemCount() || position < 0) {
            return;
        }
        //如果是单选
        if (maxSelectCount == 1) {
            clearSelection();
        } else {
            // For example, with maxSelectCount 3 and three devices selected, a fourth select
            // returns with no change.
            if (getSelectedDevices().size() >= maxSelectCount) {
                return;
            }
        }

        BleDeviceModel bleDevice = getData().get(position);
        if (position < 0) {
            return;
        }
        selectedDevices.put(bleDevice.getMeshUUID(), bleDevice);
        notifyItemChanged(position);
        // The listener must be a CopyDeviceSelectionListener, since it is cast before the call.
        if (selectionListener != null) {
            ((CopyDeviceSelectionListener) selectionListener).updateNextButtonState();
        }
    }

    public void deselect(String macAddress) {
        int position = findPosition(macAddress);
        if (position < getItemCount() && position >= 0) {
            BleDeviceModel bleDevice = getData().get(position);
            if (position < 0) {
                return;
            }
            // Writing null keeps the key present, which clearSelection's iteration relies on.
            selectedDevices.put(bleDevice.getMeshUUID(), null);
            notifyItemChanged(position);
            if (selectionListener != null) {
                ((CopyDeviceSelectionListener) selectionListener).updateNextButtonState();
            }
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, BleDeviceModel item) {
        holder.setText(R.id.tvTitle, item.getDeviceName());
        holder.setText(R.id.tvDesc, item.getMac());
        holder.setGone(R.id.ivOnlineStatus, true);
        holder.getView(R.id.ivSelect).setSelected(isSelected(item));

        // The listener captures the item rather than its position, so it still refers to the same
        // device if rows shift.
        holder.getView(R.id.cl_item_view).setOnClickListener(new DeviceSelectClickListener(this, item));

        ImageView ivIcon = holder.getView(R.id.ivIcon);
        RequestBuilder requestBuilder =
                (RequestBuilder) ((RequestBuilder) Glide.with(ivIcon).load(item.getImageUrl())
                        .placeholder(R.drawable.ic_ble)).centerCrop();
        requestBuilder.into(ivIcon);
    }

    public interface SelectionListener {}
}
