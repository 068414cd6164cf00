/*
 * Flips the selection of a tapped row in the BLE single-device select list and keeps the
 * fragment's derived state in step. The adapter's selectedMap maps a row position to a boolean.
 * After redrawing the list, the listener updates allSelected only when every row has an entry. It
 * enables the next button when any stored value is true and asks the fragment to refresh its
 * option text.
 */
package app.britetro.configuration.listeners;

import ai.solvovex.app.britetro.configuration.fragments.Britetro_BleSingleDeviceListSelectFragment;

import android.view.View;
import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * 列表条目响应监听器
 *
 */
public final class BleItemClickListener implements OnItemClickListener {

    /**
     * host for select fragment
     */
    private final Britetro_BleSingleDeviceListSelectFragment fragment;

    /**
     * constructor for BleItemClickListener
     *
     * @param fragment select fragment
     */
    public BleItemClickListener(Britetro_BleSingleDeviceListSelectFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * on click
     *
     * @param adapter adapter
     * @param view item view
     * @param position position of item
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Britetro_BleSingleDeviceListSelectFragment.SelectAdapter selectAdapter =
                fragment.adapter;
        // indexOfKey is negative for a position that has never been tapped, so the first tap on
        // row 3 stores 3 as true. A second tap reads the stored true and writes false.
        int index = selectAdapter.selectedMap.indexOfKey(position);
        if (index >= 0) {
            selectAdapter.selectedMap.put(position, !selectAdapter.selectedMap.valueAt(index));
        } else {
            selectAdapter.selectedMap.put(position, true);
        }
        selectAdapter.notifyDataSetChanged();

        int size = selectAdapter.selectedMap.size();
        // allSelected changes only when the map holds one entry per row; while some rows were
        // never tapped it keeps its previous value. For 4 rows all stored true it becomes true,
        // and one false entry makes it false.
        if (size == selectAdapter.getData().size()) {
            boolean tmp = true;
            for (int i = 0; i < size; i++) {
                if (!selectAdapter.selectedMap.get(i)) {
                    tmp = false;
                    break;
                }
            }
            selectAdapter.allSelected = tmp;
        }

        Button nextButton = fragment.binding.bleList.nextButton;
        Britetro_BleSingleDeviceListSelectFragment.SelectAdapter currentAdapter = fragment.adapter;
        boolean hasSelected = false;
        int selectedSize = currentAdapter.selectedMap.size();
        // This scans stored values by index rather than by key. Entries {0:false, 2:true} enable
        // the button, and all-false entries disable it.
        for (int i = 0; i < selectedSize; i++) {
            if (currentAdapter.selectedMap.valueAt(i)) {
                hasSelected = true;
                break;
            }
        }
        nextButton.setEnabled(hasSelected);
        fragment.updateOptionText();
    }
}
