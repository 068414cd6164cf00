package ai.solvovex.app.britetro.room.callback;

import ai.solvovex.app.britetro.data.model.Britetro_SimpleRoomModel;
import ai.solvovex.app.britetro.repository.callback.ResultCallbackAdapter;
import ai.solvovex.app.britetro.repository.sdk.SdkCallbackWrapper;
import ai.solvovex.app.britetro.room.EditFloorActivity;
import ai.solvovex.app.britetro.room.EditFloorViewModel;
import ai.solvovex.app.mvvm.result.Result;
import ai.star.oem.R;

import android.view.View;

import androidx.annotation.NonNull;

import a.a.a.a.a.l.b_2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrovo.argracesdk.family.ArgRoomManager;

public class EditFloorItemClickListener implements b_2 {
    public final EditFloorActivity activity;


    public EditFloorItemClickListener(EditFloorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        Britetro_SimpleRoomModel item = activity.roomAdapter.a_5.get(position);
        // Only the delete icon acts; clicks on any other child view are ignored.
        if(view.getId() == R.id.iv_delete) {
            EditFloorViewModel viewModel = activity.viewModel;
            // Loading is posted before the request so observers can show progress while the delete
            // runs.
            viewModel.roomResult.postValue(Result.loading());
            String id = item.getId();
            // The callback keeps the room model so its success can report which room was deleted.
            EditFloorDeleteCallback callback = new EditFloorDeleteCallback(viewModel, item);
            ArgRoomManager.initialize().deleteRoom(id, new SdkCallbackWrapper<>(new ResultCallbackAdapter(callback)));
        }
    }



}
