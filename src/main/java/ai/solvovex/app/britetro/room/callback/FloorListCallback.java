/*
 * Adds a loaded list of floor models to the multi-floor activity's floorList, then calls
 * notifyFloorsChanged. Each floor is first passed to initFloor and marked by whether its number is
 * in the activity's selected-floor set. A loading dialog shows on start and is dismissed on error,
 * failure and success.
 */
package ai.solvovex.app.britetro.room.callback;

import ai.solvovex.app.britetro.data.model.Britetro_FloorModel;
import ai.solvovex.app.britetro.room.Britetro_MultiFloorActivity;

import app.mvvm.result.ResultListenerAdapter;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FloorListCallback extends ResultListenerAdapter {
    public final Britetro_MultiFloorActivity activity;

    public FloorListCallback(Britetro_MultiFloorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        this.activity.showLoadingDialog(true);
    }

    @Override
    public void onError(Throwable throwable) {
        this.activity.dismissLoadingDialog();
    }

    @Override
    public void onFailure(int i, String s) {
        this.activity.dismissLoadingDialog();
    }

    @Override
    public void onSuccess(Object obj) {
        List list = (List) obj;
        this.activity.dismissLoadingDialog();
        Set<String> selectedFloors = this.activity.getSelectedFloors();
        for (Britetro_FloorModel next : (List<Britetro_FloorModel>) list) {
            this.activity.initFloor(next);
            String floor = String.valueOf(next.getFloor());
            // The floor is compared as a string, so getFloor() 2 matches a set entry "2" and gets
            // state 3; any other floor gets 1. The cast assumes getSelectedFloors returns a
            // HashSet.
            if (((HashSet) selectedFloors).contains(floor)) {
                next.setSeleteState(3);
            } else {
                next.setSeleteState(1);
            }
            this.activity.floorList.add(next);
        }
        this.activity.notifyFloorsChanged();
    }
}
