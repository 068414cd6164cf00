/*
 * Posts the loaded rooms to roomsLiveData as a success, or posts the error code and message as a
 * failure.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_BleDeviceViewModel;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeRoomModel;
import app.mvvm.result.Result2;
import app.mvvm.result.SimpleResultCallback;

import java.util.ArrayList;
import java.util.List;

public class HomeRoomsCallback implements SimpleResultCallback {
    public final Britetro_BleDeviceViewModel viewModel;
    public final boolean addPlaceholder;

    public HomeRoomsCallback(Britetro_BleDeviceViewModel viewModel, boolean z) {
        this.viewModel = viewModel;
        this.addPlaceholder = z;
    }

    @Override
    public void onFailure(int i, String str) {
        this.viewModel.roomsLiveData.postValue(Result2.failure(i, str));
    }

    @Override
    public void onSuccess(Object obj) {
        List list = (List) obj;
        // A null list becomes an empty list, so the placeholder can still be added.
        if (list == null) {
            list = new ArrayList();
        }
        if (this.addPlaceholder) {
            // When addPlaceholder is set, an empty room model is appended to the received list
            // itself, so the caller's list changes too.
            list.add(new Britetro_HomeRoomModel());
        }
        this.viewModel.roomsLiveData.postValue(Result2.success(list));
    }
}
