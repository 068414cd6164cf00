/*
 * Routes taps on child views of a multi-floor row, where each HeaderItem holds a
 * Britetro_SimpleRoomModel. A saved room row opens room settings unless the delete or add-room
 * control was hit. The add-room control warns, deletes the floor or opens the new-room screen,
 * depending on floorState and device counts. Swipe-delete calls deleteRoom2, and the edit control
 * opens EditFloorActivity for the floor.
 */
package ai.solvovex.app.britetro.room.callback;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import ai.solvovex.app.britetro.data.model.Britetro_SimpleRoomModel;
import ai.solvovex.app.britetro.room.Britetro_MultiFloorActivity;
import ai.solvovex.app.britetro.room.Britetro_NewRoomActivity;
import ai.solvovex.app.britetro.room.Britetro_RoomManageViewModal;
import ai.solvovex.app.britetro.room.Britetro_RoomSettingsActivity;
import ai.solvovex.app.britetro.room.EditFloorActivity;
import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.star.oem.R;

import android.text.TextUtils;
import android.view.View;

import app.device.api.HouseManager;
import app.device.api.ApiCallbacks.ListenerCallback;
import app.britetro.callbacks.AppUtils;
import app.mvvm.result.LiveDataResultCallback;
import app.mvvm.result.Result2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrovo.argracesdk.family.ArgRoomManager;

import java.util.Objects;

public final class MultiFloorItemClickListener implements OnItemChildClickListener {
    public final Britetro_MultiFloorActivity activity;

    public MultiFloorItemClickListener(Britetro_MultiFloorActivity a) {
        this.activity = a;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Saved first because MultiFloorActionCallback later removes the row at clickedPosition
        // when its result arrives.
        activity.clickedPosition = i;
        HeaderItem item = activity.floorAdapter.getData().get(i);
        boolean floorState = ((Britetro_SimpleRoomModel) item.data).isFloorState();
        // A click on a saved room row (floorState set, non-empty id), other than its swipe-delete
        // or add-room control, opens its settings with request code 1000.
        if (floorState && !TextUtils.isEmpty(((Britetro_SimpleRoomModel) item.data).getId())
                && view.getId() != R.id.btn_swipe_delete && view.getId() != R.id.add_room_layout) {
            int floor = AppUtils.parseIntSafe(((Britetro_SimpleRoomModel) item.data).getFloor());
            activity.startActivityForResult(Britetro_RoomSettingsActivity.createIntent(((Britetro_SimpleRoomModel) item.data).getId(), ((Britetro_SimpleRoomModel) item.data).getName(), floor, activity.isSelfOwner), 1000);
        }
        // This switch runs after the settings check, so a tap on edit_or_complete_tv in a saved
        // room row both opens room settings and starts EditFloorActivity.
        switch (view.getId()) {
            case R.id.add_room_layout: {
                if (!floorState) {
                    boolean deviceWithRoom = false;
                    // Looks for any row on the same floor, compared as strings with
                    // TextUtils.equals, that has devices. For example, if the clicked floor is "3"
                    // and any row on floor "3" has getDeviceCount() 1, the floor is not deleted.
                    // The loop does not stop at the first match.
                    for (HeaderItem other : activity.floorAdapter.getData()) {
                        if (TextUtils.equals(((Britetro_SimpleRoomModel) item.data).getFloor(), ((Britetro_SimpleRoomModel) other.data).getFloor()) && ((Britetro_SimpleRoomModel) other.data).getDeviceCount() > 0) deviceWithRoom = true;
                    }
                    if (deviceWithRoom) {
                        // The dialog's result callback does nothing, so this path never deletes
                        // the floor.
                        CommonDialog dialog = new CommonDialog<>(null, 3, activity, NoOpDialogListener.INSTANCE);
                        dialog.viewCreatedListener = new RoomDialogTitleListener(dialog, R.string.dialog_del_floor);
                        dialog.show(activity.getSupportFragmentManager(), "removeFamilyDialog");
                    } else {
                        Britetro_RoomManageViewModal roomManageViewModal = activity.viewModel;
                        String houseId = activity.houseId;
                        String floor2 = ((Britetro_SimpleRoomModel) item.data).getFloor();
                        // Loading is posted before the SDK call, and the callback is built on the
                        // same operation LiveData.
                        roomManageViewModal.operation.postValue(Result2.loading());
                        HouseManager houseManager = roomManageViewModal.repository;
                        LiveDataResultCallback callback = new LiveDataResultCallback<>(roomManageViewModal.operation);
                        // Throws NullPointerException when the repository has no SDK, before
                        // ArgRoomManager is used.
                        Objects.requireNonNull(houseManager.sdk);
                        ArgRoomManager.initialize().delFloor(houseId, floor2, new ListenerCallback<>(callback));
                    }
                } else {
                    // Request code 1001 keeps the new-room return apart from the settings request
                    // 1000.
                    activity.startActivityForResult(Britetro_NewRoomActivity.createIntent(activity.houseId, ((Britetro_SimpleRoomModel) item.data).getFloor()), 1001);
                }
                break;
            }
            case R.id.btn_swipe_delete: {
                Britetro_SimpleRoomModel room = (Britetro_SimpleRoomModel) item.data;
                activity.viewModel.deleteRoom2(room.getId());
                break;
            }
            case R.id.edit_or_complete_tv: {
                EditFloorActivity.start(activity, activity.houseId, 2, ((Britetro_SimpleRoomModel) item.data).getFloor(), ((Britetro_SimpleRoomModel) item.data).getFloorName());
                break;
            }
        }
    }
}
