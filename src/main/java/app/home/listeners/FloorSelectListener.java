/*
 * Applies a floor picked in the popup: marks only the chosen index as selected, makes that floor
 * current, switches the network to it, shows its name, then rebuilds the tabs.
 */
package app.home.listeners;

import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeFloorModel;
import ai.solvovex.app.britetro.main.ui.home.tabs.MeshGroupMainFragment;
import app.britetro.home.room.group.FloorListPopup;

/**
 * 楼层选择监听器
 */
public final class FloorSelectListener implements FloorListPopup.FloorSelectListener {

    public final MeshGroupMainFragment fragment;

    public FloorSelectListener(MeshGroupMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onFloorSelected(int index) {
        // With three floors and index 1, floors 0 and 2 are unselected; an out-of-range index
        // clears every selection, keeps the old currentTab, and still refreshes the tabs.
        for (int i = 0; i < fragment.floorModels.size(); i++) {
            Britetro_HomeFloorModel model = fragment.floorModels.get(i);
            if (i == index) {
                model.setSelect(true);
                fragment.currentTab = model.getFloor();
                fragment.homeViewModel.switchNetwork(fragment.currentTab);
                fragment.binding.multiplyFloorTv.setText(model.getFloorName());
            } else {
                fragment.floorModels.get(i).setSelect(false);
            }
        }
        fragment.refreshTabs();
    }
}
