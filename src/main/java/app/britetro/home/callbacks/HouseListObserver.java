/*
 * Receives the house list request result: on success the list is stored in viewModel.rooms and
 * posted to cachedRoomListLiveData.
 */
package app.britetro.home.callbacks;

import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeViewModel;

import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.BaseObserver3;

import java.util.ArrayList;
import java.util.List;

public class HouseListObserver extends BaseObserver3 {
    public final Britetro_HomeViewModel viewModel;

    public HouseListObserver(Britetro_HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(ArgHTTPError error) {
        // A failure posts an empty list but leaves viewModel.rooms unchanged, so it may still hold
        // an earlier result.
        viewModel.cachedRoomListLiveData.postValue(new ArrayList<>());
    }

    @Override
    public void onSuccess(Object data) {
        List houses = (List) data;
        viewModel.rooms = houses;
        viewModel.cachedRoomListLiveData.postValue(houses);
    }
}
