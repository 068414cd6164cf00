/*
 * Observes the floor list of the current family and keeps fragment.currentFloor,
 * fragment.floorModels, the floor label and the active mesh network in step with it. With several
 * floors it marks one as selected and shows a floor picker label. With one floor or none it hides
 * the label and clears floorModels.
 */
package app.britetro.home.callbacks;

import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeV1Fragment;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeFloorModel;

import android.view.View;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

public final class FloorListObserver implements Observer {

    public final Britetro_HomeV1Fragment fragment;

    public FloorListObserver(Britetro_HomeV1Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        List<Britetro_HomeFloorModel> floorModels = (List<Britetro_HomeFloorModel>) obj;
        // The picker label is shown only when there are at least two floors.
        if (floorModels != null && floorModels.size() > 1) {
            fragment.binding.rlHomeWeatherInfo.multiplyFloorTv.setVisibility(View.VISIBLE);
            // A new list replaces the old one each time, and it is filled with every model in the
            // incoming order.
            fragment.floorModels = new ArrayList<>();
            
            // Check whether a floor model matches currentFloor
            boolean foundMatchingFloor = false;
            // The first pass only checks whether the remembered floor still exists. Selection
            // happens in the second pass.
            for (Britetro_HomeFloorModel model : floorModels) {
                if (model.getFloor() == fragment.currentFloor) {
                    foundMatchingFloor = true;
                    break;
                }
            }
            
            // If no matching floor found, fall back to floor 1
            if (!foundMatchingFloor) {
                // Example: the floors are 1, 2 and 3, and currentFloor is 5, so currentFloor
                // becomes 1. Floor 1 is then selected, its name becomes the label, and
                // switchNetwork(1) runs.
                fragment.currentFloor = 1;
            }
            
            // Set the selected floor and its name, and add all floors to the list
            for (Britetro_HomeFloorModel model : floorModels) {
                // If two models share the current floor number, both are selected, and the label
                // ends up with the later one's name.
                if (model.getFloor() == fragment.currentFloor) {
                    model.setSelect(true);
                    fragment.binding.rlHomeWeatherInfo.multiplyFloorTv.setText(model.getFloorName());
                    fragment.floorModels.add(model);
                } else {
                    model.setSelect(false);
                    fragment.floorModels.add(model);
                }
            }
            fragment.viewModel.switchNetwork(fragment.currentFloor);
            // The return keeps the label visible and floorModels filled, skipping the hide below.
            return;

        } else if (floorModels != null && floorModels.size() == 1) {
            fragment.currentFloor = floorModels.get(0).getFloor();
            // The network index passed is 1 even when the single floor has a different number.
            fragment.viewModel.switchNetwork(1);
        } else {
            // A null or empty list resets the fragment to floor 1.
            fragment.currentFloor = 1;
            fragment.viewModel.switchNetwork(1);
        }
        fragment.floorModels = null;
        fragment.binding.rlHomeWeatherInfo.multiplyFloorTv.setVisibility(View.GONE);
        
    }

}
