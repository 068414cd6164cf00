/*
 * Toggles select-all on the mesh scan list, with a cap of 20 devices. When nothing is checked, it
 * checks the first 20 rows, or all rows if there are fewer. When anything is checked, it clears
 * every check. Afterwards the list redraws, the add button is enabled only if something is
 * checked, and the fragment's option text is refreshed.
 */
package app.britetro.configuration.listeners;

import ai.solvovex.app.britetro.configuration.fragments.Britetro_MeshDeviceListSelectFragment;
import ai.solvovex.app.britetro.configuration.fragments.adapter.SelectMeshListAdapter;
import ai.solvovex.app.britetro.utils.ToastUtil;
import ai.star.oem.R;

import android.view.View;

import java.util.Locale;

/**
 * 设备扫描列表点击全选按钮
 */
public final class MeshSelectAllClickListener implements View.OnClickListener {
    public final Britetro_MeshDeviceListSelectFragment meshFragment;

    public MeshSelectAllClickListener(Britetro_MeshDeviceListSelectFragment meshFragment) {
        this.meshFragment = meshFragment;
    }

    @Override
    public final void onClick(View v) {
        // With more than 20 rows and nothing checked, a toast warns about the limit, but the
        // selection still goes ahead and is capped below.
        int count = meshFragment.selectListAdapter.getData().size();
        // 最多一次选择 20 个设备
        if (count > 20 && !meshFragment.selectListAdapter.hasCheckedMacs()) {
            ToastUtil.showCustomToast(String.format(Locale.getDefault(),
                    meshFragment.getContext().getResources().getString(R.string.mesh_max_select_count),
                    Integer.valueOf(20)), 0);
        }
        SelectMeshListAdapter adapter = meshFragment.selectListAdapter;
        boolean selectAll;
        if (!adapter.hasCheckedMacs()) {
            // For example, with 25 rows and none checked, 0 < 25 gives selectAll true, and rows 0
            // to 19 are checked.
            selectAll = adapter.checkedMacs.size() < adapter.getData().size();
        } else {
            selectAll = false;
        }
        int total = adapter.getData().size();
        // Clearing before adding means any existing selection, full or partial, ends up empty.
        adapter.checkedMacs.clear();
        if (selectAll) {
            // Math.min keeps the loop inside the list: 12 rows check all 12, and 25 rows check 20.
            int limit = Math.min(total, 20);
            for (int i = 0; i < limit; i++) {
                adapter.checkedMacs.add(adapter.getItem(i).getMac());
            }
        }
        adapter.notifyDataSetChanged();
        meshFragment.binding.btnAddDevice.setEnabled(meshFragment.selectListAdapter.hasCheckedMacs());
        meshFragment.updateOptionText();
    }
}
