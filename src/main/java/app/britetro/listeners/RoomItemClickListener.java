/*
 * Handles taps in the room picker list. A row with a room id becomes the adapter's selected room
 * and sets the activity's room id and name. That choice is then applied: fromWhich 2 updates the
 * name and room together through the view model. Other values move the existing device, with
 * changeRoom for low-power devices and changeRoomAsync with the activity's callback for the rest.
 * A row without an id opens the room creation screen for its floor in the current house, for a
 * result with request code 16.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.data.model.Britetro_SimpleRoomModel;
import ai.solvovex.app.britetro.devices.Britetro_SelectRoomActivity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.device.api.DeviceRepository2;
import app.device.api.HouseManager;
import ai.solvovex.app.britetro.room.callback.HeaderItem;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dorrovo.argracesdk.device.entity.ArgDevice;

public final class RoomItemClickListener
        implements OnItemClickListener {
    public final Britetro_SelectRoomActivity activity;

    public RoomItemClickListener(Britetro_SelectRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is read from the activity's roomAdapter data at the tapped position.
        HeaderItem<Britetro_SimpleRoomModel> headerItem = activity.roomAdapter.getData().get(position);
        if (headerItem != null && !TextUtils.isEmpty(headerItem.data.getId())) {
            activity.roomAdapter.selectedRoomId = headerItem.data.getId();
            activity.roomAdapter.notifyDataSetChanged();

            activity.roomAdapter.notifyDataSetChanged();
            activity.roomId = headerItem.data.getId();
            activity.roomName = headerItem.data.getName();
            // The fromWhich 2 path sends the device name kept on the activity. Other paths look
            // the device up by id, and nothing happens if the repository returns null.
            if (activity.fromWhich == 2) {
                activity.viewModel.updateDeviceNameAndRoom(activity.authId, activity.roomId, activity.roomName, activity.deviceName);
            } else {
                String roomId = activity.roomId;
                ArgDevice device = DeviceRepository2.getInstance().getDevice2(activity.deviceId);
                if (device != null) {
                    // This path passes true as changeRoom's flag, while the delete-dialog path
                    // passes false.
                    if (device.isLowPowerDevice()) {
                        activity.viewModel.changeRoom(device, roomId, true);
                    } else {
                        activity.viewModel.changeRoomAsync(device, roomId, activity.deviceModifyCallback);
                    }
                }
            }
        } else {
            String floor = headerItem.data.getFloor();
            // With no current house id, the tap does nothing.
            String houseId = HouseManager.getInstance().currentHouseId;
            if (!TextUtils.isEmpty(houseId)) {
                Postcard roomCreatePostcard = ARouter.getInstance().build("/room/create");
                // completion fills in the route's destination class, which is then started with a
                // plain Intent carrying the house id and floor.
                LogisticsCenter.completion(roomCreatePostcard);
                Class<?> roomCreateActivityClass = roomCreatePostcard.getDestination();
                activity.startActivityForResult(new Intent(activity, roomCreateActivityClass)
                        .putExtra("houseID", houseId).putExtra("floor", floor), 16);
            }
        }
    }
}
