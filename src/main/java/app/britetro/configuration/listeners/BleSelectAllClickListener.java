/*
 * Switches the BLE select list between all rows selected and none selected. The listener flips the
 * adapter's allSelected flag and writes the new value for each position from 0 to the row count
 * minus one. It then redraws, sets the next button's enabled state to the same flag and refreshes
 * the fragment's option text.
 */
package app.britetro.configuration.listeners;

import ai.solvovex.app.britetro.configuration.fragments.Britetro_BleSingleDeviceListSelectFragment;

import android.view.View;

/**
 * 全选按钮监听器
 *
 */
public final class BleSelectAllClickListener implements View.OnClickListener {

    /**
     * host for select fragment
     */
    private final Britetro_BleSingleDeviceListSelectFragment fragment;

    /**
     * constructor of BleSelectAllClickListener
     *
     * @param fragment select fragment
     */
    public BleSelectAllClickListener(Britetro_BleSingleDeviceListSelectFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * on click
     *
     * @param v view to be clicked
     */
    @Override
    public void onClick(View v) {
        Britetro_BleSingleDeviceListSelectFragment.SelectAdapter selectAdapter =
                fragment.adapter;
        // The new state comes from the flag, not from the rows. So after a partial manual
        // selection, one tap selects all rows if allSelected was false.
        boolean selectAll = !selectAdapter.allSelected;
        selectAdapter.allSelected = selectAll;
        // Only positions below the current row count are written; entries for larger keys keep
        // their values.
        int size = selectAdapter.getData().size();
        for (int i = 0; i < size; i++) {
            int index = selectAdapter.selectedMap.indexOfKey(i);
            if (index >= 0) {
                selectAdapter.selectedMap.put(i, selectAll);
            } else {
                selectAdapter.selectedMap.put(i, selectAll);
            }
        }
        selectAdapter.notifyDataSetChanged();

        fragment.binding.bleList.nextButton
                .setEnabled(fragment.adapter.allSelected);
        fragment.updateOptionText();
    }
}
