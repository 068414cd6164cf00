/*
 * Opens a floor list popup on click, preselected to the fragment's current floor and wired to a
 * FloorSelectListener for the same fragment; nothing opens while floorModels is null.
 */
package app.home.listeners;

import ai.solvovex.app.britetro.main.ui.home.tabs.MeshGroupMainFragment;
import app.britetro.home.room.group.FloorListPopup;

import android.view.View;

/**
 * 楼层选择点击监听器
 */
public final class FloorPickerClickListener implements View.OnClickListener {

    public final MeshGroupMainFragment fragment;

    public FloorPickerClickListener(MeshGroupMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onClick(View v) {
        if (fragment.floorModels != null) {
            FloorListPopup popup = new FloorListPopup(fragment.getActivity(), fragment.floorModels);
            popup.selectFloor(fragment.currentTab);
            popup.floorSelectListener = new FloorSelectListener(fragment);
            // A fresh popup is built for each click and anchored under the floor label, shifted 10
            // pixels left and 10 down.
            popup.showAsDropDown(fragment.binding.multiplyFloorTv, -10, 10);
        }
    }
}
