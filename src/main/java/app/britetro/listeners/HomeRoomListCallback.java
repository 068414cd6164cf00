/*
 * Completes a room list request by adding two extra entries around the server's rooms before
 * emitting the list. On failure the stream ends with an ArgHTTPError.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceSelectorViewModel;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeRoomModel;
import ai.star.oem.R;

import app.mvvm.result.SimpleResultCallback;

import com.dorrovo.argracesdk.network.ArgHTTPError;

import io.reactivex.ObservableEmitter;

import java.util.List;

public class HomeRoomListCallback implements SimpleResultCallback<List<Britetro_HomeRoomModel>> {
    public final ObservableEmitter emitter;
    public final Britetro_DeviceSelectorViewModel viewModel;

    public HomeRoomListCallback(Britetro_DeviceSelectorViewModel model, ObservableEmitter emitter) {
        this.viewModel = model;
        this.emitter = emitter;
    }

    @Override
    public void onFailure(int code, String desc) {
        emitter.onError(new ArgHTTPError(code, desc));
    }

    @Override
    public void onSuccess(List<Britetro_HomeRoomModel> roomModels) {
        // An "all rooms" entry with an empty room ID goes first, and an "unassigned rooms" entry
        // with ID "99" goes last, so three server rooms yield five items. The received list is
        // changed in place.
        roomModels.add(0, new Britetro_HomeRoomModel("", viewModel.getApplication().getString(R.string.all_room)));
        roomModels.add(new Britetro_HomeRoomModel(String.valueOf(99),
                viewModel.getApplication().getString(R.string.unassigned_rooms)));
        // The emitter receives the list but is not completed here.
        emitter.onNext(roomModels);
    }
}
