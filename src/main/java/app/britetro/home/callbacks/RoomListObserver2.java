/*
 * Reacts to a new room list by sorting it, publishing it, keeping it on the view model and caching
 * it as JSON in the house store.
 */
package app.britetro.home.callbacks;

import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeViewModel;

import androidx.lifecycle.Observer;

import app.home.helper.MmkvStore;
import app.britetro.callbacks.AppUtils;

import com.blankj.utilcode.util.GsonUtils;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class RoomListObserver2 implements Observer {

    public final Britetro_HomeViewModel viewModel;

    public RoomListObserver2(Britetro_HomeViewModel britetro_HomeViewModel) {
        this.viewModel = britetro_HomeViewModel;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        List list = (List) obj;
        Objects.requireNonNull(viewModel);
        if (list != null) {
            // The sort works in place on the received list, and that same instance is then posted
            // and stored in rooms. A null list is ignored, while an empty one is still posted and
            // cached as "[]".
            Collections.sort(list, Britetro_HomeViewModel.roomComparator);
            viewModel.roomsLiveData.postValue(list);
            viewModel.rooms = list;
            String str = viewModel.homeSessionManager.currentHouseId;
            // Cache the sorted room list per account and house
            MmkvStore mmkvStore = MmkvStore.getHouseStore();
            // Example: account "a1" and house "42" give the key room_list_a1_42.
            String format = String.format("room_list_%s_%s", AppUtils.getLastLoginAccount(), str);
            String f = GsonUtils.toJson(list);
            mmkvStore.kv.putString(format, f);
        }
    }
}
