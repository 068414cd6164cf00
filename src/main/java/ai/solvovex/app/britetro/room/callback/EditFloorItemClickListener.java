/*
 * Handles taps on child views of the floor-editing room list, and only the delete icon does
 * anything. A delete tap posts loading to the view model's roomResult, then asks ArgRoomManager to
 * delete the room by its id. The outcome passes through a CachedRepository.ActionResultCallback
 * and an ApiCallbacks.ListenerCallback wrapper into an EditFloorDeleteCallback.RoomDeleteCallback,
 * which holds both the view model and the tapped room.
 */
package ai.solvovex.app.britetro.room.callback;

import app.device.api.ApiCallbacks;

import app.device.api.CachedRepository;

import ai.solvovex.app.britetro.data.model.Britetro_SimpleRoomModel;
import ai.solvovex.app.britetro.room.EditFloorActivity;
import ai.solvovex.app.britetro.room.EditFloorViewModel;
import app.mvvm.result.Result2;
import ai.star.oem.R;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrovo.argracesdk.family.ArgRoomManager;

public class EditFloorItemClickListener implements OnItemChildClickListener {
    public final EditFloorActivity activity;


    public EditFloorItemClickListener(EditFloorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The room is read from the activity's roomAdapter rather than from the adapter argument,
        // so position must be a valid index into that list; an out-of-range position throws.
        Britetro_SimpleRoomModel item = activity.roomAdapter.getData().get(position);
        if(view.getId() == R.id.iv_delete) {
            EditFloorViewModel viewModel = activity.viewModel;
            // Loading is posted before the delete request starts, so observers can show progress
            // while the request runs.
            viewModel.roomResult.postValue(Result2.loading());
            String id = item.getId();
            EditFloorDeleteCallback.RoomDeleteCallback callback = new EditFloorDeleteCallback.RoomDeleteCallback(viewModel, item);
            ArgRoomManager.initialize().deleteRoom(id, new ApiCallbacks.ListenerCallback<>(new CachedRepository.ActionResultCallback(callback)));
        }
    }



}
