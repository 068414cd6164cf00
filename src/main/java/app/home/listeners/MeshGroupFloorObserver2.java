/*
 * Keeps the floor switcher of the mesh group screen in step with the observed floor list. With
 * fewer than two floors the switcher text is hidden and floorModels is set to null. Otherwise the
 * text is shown and the fragment's currentTab is checked against the list. Every floor is then
 * stored in a fresh floorModels list, with only the matching floor marked selected and its name
 * shown.
 */
package app.home.listeners;

import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeFloorModel;
import ai.solvovex.app.britetro.main.ui.home.tabs.MeshGroupMainFragment;

import android.view.View;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class MeshGroupFloorObserver2 implements Observer {
    public final MeshGroupMainFragment fragment;

    public MeshGroupFloorObserver2(MeshGroupMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        List list = (List) obj;
        Objects.requireNonNull(fragment);
        // A single floor leaves nothing to switch between, so one entry hides the switcher just as
        // null or an empty list does.
        if (list == null || list.size() <= 1) {
            fragment.floorModels = null;
            fragment.binding.multiplyFloorTv.setVisibility(View.GONE);
            return;
        }
        fragment.binding.multiplyFloorTv.setVisibility(View.VISIBLE);
        fragment.floorModels = new ArrayList();
        boolean contain = false;
        Iterator it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            } else if (((Britetro_HomeFloorModel) it.next()).getFloor() == fragment.currentTab) {
                contain = true;
                break;
            }
        }
        // Fall back to floor 1 when the current floor is no longer in the list
        if (!contain) {
            fragment.currentTab = 1;
        }
        // Example: with floors 1, 2, 3 and currentTab 3, floor 3 is selected and its name shown;
        // if the list becomes 1, 2, the tab falls back to 1 and floor 1 is selected.
        for (Britetro_HomeFloorModel floorModel : (List<Britetro_HomeFloorModel>) list) {
            if (floorModel.getFloor() == fragment.currentTab) {
                floorModel.setSelect(true);
                fragment.binding.multiplyFloorTv.setText(floorModel.getFloorName());
                fragment.floorModels.add(floorModel);
            } else {
                floorModel.setSelect(false);
                fragment.floorModels.add(floorModel);
            }
        }
    }
}
