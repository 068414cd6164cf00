/*
 * Receives the raw device list, appends the extra items given at construction and posts the
 * combined list as a success to the view model's roomDevicesLiveData.
 */
package ai.solvovex.app.britetro.room.callback;

import ai.solvovex.app.britetro.room.Britetro_RoomDetailViewModal;

import app.mvvm.result.Result2;

import java.util.List;
import java.util.Objects;

public final class RoomDetailAddAccept implements io.reactivex.functions.Consumer {
    public final Britetro_RoomDetailViewModal viewModel;
    public final List extraItems;

    public RoomDetailAddAccept(Britetro_RoomDetailViewModal viewModel, List extraItems) {
        this.viewModel = viewModel;
        this.extraItems = extraItems;
    }

    @Override
    public final void accept(Object allRawDevices) {
        List list = (List) allRawDevices;
        Objects.requireNonNull(viewModel);
        // Changes the received list in place, so that list must be modifiable.
        list.addAll(extraItems);
        viewModel.roomDevicesLiveData.postValue(Result2.success(list));
    }
}
