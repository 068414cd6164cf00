/*
 * Applies a floor picked in the floor list popup. It marks that entry selected and the others
 * unselected, stores its floor number, switches the network to that floor, shows the floor name
 * and refreshes the room tabs.
 */
package app.britetro.main.ui.intelligent.callback;

import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeFloorModel;
import ai.solvovex.app.britetro.main.ui.intelligent.IntelligentMainFragment;

import app.britetro.home.room.group.FloorListPopup;

/**
 * 楼层选择回调
 */
public final class IntelligentMainFloorSelectListener implements FloorListPopup.FloorSelectListener {
    public final IntelligentMainFragment fragment;

    @Override
    public final void onFloorSelected(int i) {
        for (int index = 0; index < fragment.floorList.size(); index++) {
            Britetro_HomeFloorModel floorModel = fragment.floorList.get(index);
            // i is a position in floorList, not a floor number. Picking position 1 of floors 1, 2,
            // 3 stores floor 2 and switches the network to floor 2.
            if (index == i) {
                floorModel.setSelect(true);
                int floor = floorModel.getFloor();
                fragment.floorIndex = floor;
                fragment.homeViewModel.switchNetwork(floor);
                fragment.binding.multiplyFloorTv.setText(floorModel.getFloorName());
            } else {
                fragment.floorList.get(index).setSelect(false);
            }
        }
        // Runs even when i matches no entry. In that case every entry is unselected and floorIndex
        // keeps its old value.
        fragment.refreshTabs();
    }
    public IntelligentMainFloorSelectListener(IntelligentMainFragment intelligentMainFragment) {
        this.fragment = intelligentMainFragment;
    }
}
