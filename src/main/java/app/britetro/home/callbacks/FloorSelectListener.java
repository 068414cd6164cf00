/*
 * Reacts to a pick in the floor popup by marking only that floor model selected, switching the
 * view model's network to its floor, updating the floor label, and loading that floor's rooms into
 * the tab content.
 */
package app.britetro.home.callbacks;

import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeV1Fragment;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeFloorModel;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeRoomModel;

import app.britetro.home.room.group.FloorListPopup;

import java.util.List;

public final class FloorSelectListener implements FloorListPopup.FloorSelectListener {
    public final Britetro_HomeV1Fragment fragment;

    public FloorSelectListener(Britetro_HomeV1Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFloorSelected(int pos) {
        // pos must be a valid index into floorModels: a value outside the list leaves every floor
        // unselected and then throws at the room lookup below.
        for (int idx = 0; idx < fragment.floorModels.size(); idx++) {
            Britetro_HomeFloorModel floor = fragment.floorModels.get(idx);
            if (idx == pos) {
                floor.setSelect(true);
                fragment.currentFloor = floor.getFloor();
                fragment.viewModel.switchNetwork(fragment.currentFloor);
                fragment.binding.rlHomeWeatherInfo.multiplyFloorTv.setText(floor.getFloorName());
            } else {
                fragment.floorModels.get(idx).setSelect(false);
            }
        }
        List<Britetro_HomeRoomModel> rooms = fragment.getRoomsByFloor(fragment.floorModels.get(pos).getFloor());
        fragment.tabContentAdapter.updateRooms(rooms);
    }
}
