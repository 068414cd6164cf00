package app.home.listeners;

import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeFloorModel;
import ai.solvovex.app.britetro.main.ui.home.tabs.MeshGroupMainFragment;

import android.view.View;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the floor picker of the groups tab when the home has more than one floor, with the current
 * floor (currentTab) selected; a floor that no longer exists falls back to floor 1.
 */
public final class FloorListObserver implements Observer<List<Britetro_HomeFloorModel>> {

    public final MeshGroupMainFragment fragment;

    public FloorListObserver(MeshGroupMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<Britetro_HomeFloorModel> floors) {
        if (floors == null || floors.size() <= 1) {
            fragment.floorModels = null;
            fragment.binding.multiplyFloorTv.setVisibility(View.GONE);
            return;
        }
        fragment.binding.multiplyFloorTv.setVisibility(View.VISIBLE);
        boolean exists = false;
        for (Britetro_HomeFloorModel floor : floors) {
            exists |= floor.getFloor() == fragment.currentTab;
        }
        if (!exists) {
            fragment.currentTab = 1;
        }
        fragment.floorModels = new ArrayList<>();
        for (Britetro_HomeFloorModel floor : floors) {
            floor.setSelect(floor.getFloor() == fragment.currentTab);
            if (floor.isSelect()) {
                fragment.binding.multiplyFloorTv.setText(floor.getFloorName());
            }
            fragment.floorModels.add(floor);
        }
    }
}
