/*
 * Deletes the activity's floor on click, but only when no room in the room adapter holds devices.
 * If any room has a device count above zero, a CommonDialog titled with the delete-floor message
 * is shown instead and no request is sent. Otherwise the view model's floorDeleteResult gets a
 * loading state, and the delete request goes to the SDK with an EditFloorStatusCallback for the
 * outcome.
 */
package ai.solvovex.app.britetro.room.callback;

import ai.solvovex.app.britetro.data.model.Britetro_SimpleRoomModel;
import ai.solvovex.app.britetro.room.EditFloorActivity;
import ai.solvovex.app.britetro.room.EditFloorViewModel;
import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.star.oem.R;

import android.view.View;

import app.mvvm.result.Result2;
import app.device.api.HouseManager;
import app.device.api.ApiCallbacks.ListenerCallback;

import com.dorrovo.argracesdk.family.ArgRoomManager;

import java.util.Iterator;
import java.util.Objects;

public final class EditFloorDeleteClick implements View.OnClickListener {

    public final EditFloorActivity activity;

    public EditFloorDeleteClick(EditFloorActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Iterator<Britetro_SimpleRoomModel> it = activity.roomAdapter.getData().iterator();
        boolean hasDevices = false;
        // Stops at the first room with devices; an empty room list falls through to the delete.
        while (true) {
            if (!it.hasNext()) {
                break;
            } else if (it.next().getDeviceCount() > 0) {
                // 楼层下还有设备时只弹窗提示，不删除
                CommonDialog dialog = new CommonDialog<>(null, 3, activity, EditFloorDialogListener.INSTANCE);
                dialog.viewCreatedListener = new DialogTitleSetter(dialog, R.string.dialog_del_floor);
                dialog.show(activity.getSupportFragmentManager(), "removeFamilyDialog");
                hasDevices = true;
                break;
            }
        }
        if (!hasDevices) {
            EditFloorViewModel viewModel = activity.viewModel;
            String floorId = activity.floorId;
            viewModel.floorDeleteResult.postValue(Result2.loading());
            HouseManager repository = viewModel.floorRepository;
            String houseId = viewModel.houseId;
            EditFloorStatusCallback callback = new EditFloorStatusCallback(viewModel);
            // Throws NullPointerException when the repository's SDK handle is null, before the
            // request is made.
            Objects.requireNonNull(repository.sdk);
            ArgRoomManager.initialize().delFloor(houseId, floorId, new ListenerCallback<>(callback));
        }
    }
}
