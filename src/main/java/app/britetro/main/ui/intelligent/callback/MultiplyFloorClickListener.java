/*
 * Opens a floor-picking popup when the multi-floor label is tapped. The popup preselects the
 * fragment's current floor index, and the chosen floor goes back to the same fragment through
 * IntelligentMainFloorSelectListener.
 */
package app.britetro.main.ui.intelligent.callback;

import ai.solvovex.app.britetro.main.ui.intelligent.IntelligentMainFragment;

import android.view.View;

import app.britetro.home.room.group.FloorListPopup;

/**
 * 多层类型切换楼层事件
 */
public final class MultiplyFloorClickListener implements View.OnClickListener {

    public final IntelligentMainFragment fragment;

    public MultiplyFloorClickListener(IntelligentMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // With no floor list loaded, the tap does nothing.
        if (fragment.floorList != null) {
            FloorListPopup popup = new FloorListPopup(fragment.getActivity(), fragment.floorList);
            popup.selectFloor(fragment.floorIndex);
            popup.floorSelectListener = new IntelligentMainFloorSelectListener(fragment);
            popup.showAsDropDown(fragment.binding.multiplyFloorTv, -10, 10);
        }
    }
}
