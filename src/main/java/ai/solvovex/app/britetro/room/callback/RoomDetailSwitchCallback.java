/*
 * Applies a successful switch command on the room-detail screen by inverting the property switch
 * of the device at the activity's pendingIndex and redrawing that row. The result value itself is
 * not read, and the failure handler is empty.
 */
package ai.solvovex.app.britetro.room.callback;

import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeDeviceModel;
import app.net.callback.AbstractCallback;
import ai.solvovex.app.britetro.room.Britetro_RoomDetailActivity;

public class RoomDetailSwitchCallback extends AbstractCallback<Object> {
    public final Britetro_RoomDetailActivity activity;

    public RoomDetailSwitchCallback(Britetro_RoomDetailActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onSuccess(Object result) {
        // pendingIndex must point at an existing device, because the value returned by getDeviceAt
        // is used without a null check.
        Britetro_HomeDeviceModel device = activity.deviceAdapter.getDeviceAt(activity.pendingIndex);
        device.setPropertySwitchOn(!device.isPropertySwitchOn());
        activity.deviceAdapter.notifyItemChanged(activity.pendingIndex);

    }


    @Override
    public void onFailure(int code, String msg) {

    }
}
