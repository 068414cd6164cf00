/*
 * Keeps the intelligent main screen in step with the selected-floor LiveData. When the floor
 * number changes, it stores the new number on the fragment, shows that floor's name and rebuilds
 * the room tabs.
 */
package app.britetro.main.ui.intelligent.callback;

import ai.solvovex.app.britetro.main.ui.intelligent.IntelligentMainFragment;

import androidx.lifecycle.Observer;

/**
 * 楼层更新LiveData回调
 */
public final class FloorChangeObserver implements Observer {
    public final IntelligentMainFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        Integer selectedFloor = (Integer) obj;
        // An emission equal to the stored floor index does nothing, so a repeated value does not
        // rebuild the tabs.
        if (fragment.floorIndex != selectedFloor) {
            // floorIndex is updated before refreshTabs, so the fragment already holds the new
            // floor while the tabs are rebuilt.
            fragment.floorIndex = selectedFloor;
            String roomName = fragment.homeViewModel.getFloorName(
                    selectedFloor
            );
            fragment.binding.multiplyFloorTv.setText(roomName);
            fragment.refreshTabs();
        }
    }
    public FloorChangeObserver(IntelligentMainFragment intelligentMainFragment) {
        this.fragment = intelligentMainFragment;
    }
}
