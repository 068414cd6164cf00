/*
 * Reacts to a new selected floor by updating the fragment's floor label and room tabs, then
 * posting a RoomRefreshTask to the root view so the index reset runs after this callback returns.
 */
package app.britetro.home.callbacks;

import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeV1Fragment;

import androidx.lifecycle.Observer;

public class FloorChangeObserver implements Observer {
    public final Britetro_HomeV1Fragment fragment;

    public FloorChangeObserver(Britetro_HomeV1Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object data) {
        Integer floor = (Integer) data;
        // Returning early on an unchanged floor avoids resetting the label, the adapter and the
        // index.
        if (fragment.currentFloor == floor) return;

        fragment.currentFloor = floor;
        fragment.binding.rlHomeWeatherInfo.multiplyFloorTv.setText(
                fragment.viewModel.getFloorName(floor));

        fragment.tabContentAdapter.updateRooms(fragment.getRoomsByFloor(floor));

        fragment.binding.getRoot().post(new RoomRefreshTask(this));
    }
}
