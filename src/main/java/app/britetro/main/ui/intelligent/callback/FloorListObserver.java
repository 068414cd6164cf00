/*
 * Rebuilds the fragment's floorList and the multi-floor label whenever the observed floor list
 * changes. With two or more floors, the label is shown and floorIndex falls back to 1 if no floor
 * matches it. Every model is then added to a new list, with only the matching floor marked
 * selected and its name put on the label. Null, empty or single-floor input sets floorList to null
 * and hides the label.
 */
package app.britetro.main.ui.intelligent.callback;

import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeFloorModel;
import ai.solvovex.app.britetro.main.ui.intelligent.IntelligentMainFragment;

import android.view.View;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FloorListObserver implements Observer<List<Britetro_HomeFloorModel>>{
    public final IntelligentMainFragment fragment;

    public FloorListObserver(IntelligentMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(List<Britetro_HomeFloorModel> floors) {
        // Example: floors 1 and 2 with floorIndex 3. Nothing matches, so floorIndex becomes 1, and
        // floor 1 is selected and named on the label.
        if (floors != null && floors.size() > 1) {
            fragment.binding.multiplyFloorTv.setVisibility(View.VISIBLE);
            // The list is new, but the models in it are the incoming ones, changed in place by
            // setSelect.
            fragment.floorList = new ArrayList<>();
            boolean currentFloorExists = false;
            Iterator<Britetro_HomeFloorModel> iterator = floors.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getFloor() == fragment.floorIndex) {
                    currentFloorExists = true;
                    break;
                }
            }
            // 当前楼层不存在时回到第一层
            if (!currentFloorExists) {
                fragment.floorIndex = 1;
            }
            // If no floor is numbered 1 after the fallback, no model is selected and the label
            // keeps its previous text.
            for (Britetro_HomeFloorModel model : floors) {
                if (model.getFloor() == fragment.floorIndex) {
                    model.setSelect(true);
                    fragment.binding.multiplyFloorTv.setText(model.getFloorName());
                    fragment.floorList.add(model);
                    continue;
                }
                model.setSelect(false);
                fragment.floorList.add(model);
            }
            return;
        }
        fragment.floorList = null;
        fragment.binding.multiplyFloorTv.setVisibility(View.GONE);
    }
}
