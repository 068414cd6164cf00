/*
 * Keeps only the loaded rooms on the house's current floor and, if asked, appends an empty room
 * model as a placeholder. The result is stored straight into the view model's homeRooms field
 * rather than posted.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_BleDeviceViewModel;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeRoomModel;
import app.device.api.HouseManager;
import app.mvvm.result.SimpleResultCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class HomeRoomsLoadCallback implements SimpleResultCallback {
    public final Britetro_BleDeviceViewModel viewModel;
    public final boolean showAddPlaceholder;

    public HomeRoomsLoadCallback(Britetro_BleDeviceViewModel viewModel, boolean z) {
        this.viewModel = viewModel;
        this.showAddPlaceholder = z;
    }

    @Override
    public void onSuccess(Object obj) {
        List arrayList;
        List list = (List) obj;
        if (list == null) {
            arrayList = new ArrayList();
        } else {
            arrayList = list;
        }
        HouseManager houseManager = HouseManager.getInstance();
        // The current floor is read once, when the result arrives.
        int i = houseManager.currentFloor;
        List<Britetro_HomeRoomModel> arrayList2 = new ArrayList<>();
        Iterator it = arrayList.iterator();
        // The filter builds a new list and leaves the received one untouched. For example, rooms
        // on floors 1, 2, 1 with current floor 1 give two rooms, or three with the placeholder.
        while (it.hasNext()) {
            Britetro_HomeRoomModel britetro_HomeRoomModel = (Britetro_HomeRoomModel) it.next();
            if (britetro_HomeRoomModel.getFloor() == i) {
                arrayList2.add(britetro_HomeRoomModel);
            }
        }
        if (this.showAddPlaceholder) {
            arrayList2.add(new Britetro_HomeRoomModel());
        }
        // This is a plain field write, so no observer is notified; readers get the new list the
        // next time they read homeRooms.
        this.viewModel.homeRooms = arrayList2;
    }

    /**
     * Failures are ignored, and homeRooms keeps its previous value.
     */
    @Override
    public void onFailure(int i, String str) {
    }
}
