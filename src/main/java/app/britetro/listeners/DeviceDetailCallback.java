/*
 * Turns the room-list result of the device detail screen into UI state. It shows the loading
 * dialog while the request runs and dismisses it on completion, and on success fills the "device
 * in room" item. When rooms exist and the device is a gateway not reached by authorized login, it
 * also asks for the device's upgrade list. DeviceVersionCallback then posts the first entry of
 * that list to the view model.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceDetailActivity;
import ai.solvovex.app.britetro.devices.Britetro_DeviceDetailViewModel;
import ai.star.oem.R;

import app.net.callback.AbstractCallback;

import java.util.List;

@SuppressWarnings("WeakerAccess")
public class DeviceDetailCallback extends AbstractCallback {

    public final Britetro_DeviceDetailActivity activity;

    public DeviceDetailCallback(Britetro_DeviceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showLoadingDialog(true);
    }

    @Override
    public void onFailure(int code, String message) {

    }

    @Override
    public void onComplete() {
        activity.dismissLoadingDialog();
    }

    @Override
    public void onSuccess(Object data) {
        // A null or empty list shows the no-data label, disables room selection and sets extra
        // type 0. Otherwise the activity's room name is shown and selection is enabled.
        List rooms = (List) data;
        if ((rooms == null) || (rooms.size() == 0)) {
            activity.binding.itemDeviceInRoom.setDetail(R.string.home_room_label_no_data);
            activity.binding.setCanSelectRoom(false);
            activity.binding.itemDeviceInRoom.setExtraType(0);
        } else {
            activity.binding.itemDeviceInRoom.setDetail(activity.getRoomName());
            activity.binding.setCanSelectRoom(true);
            // Devices with the virtual flag get extra type 0, all others get 1.
            activity.binding.itemDeviceInRoom.setExtraType(activity.hasVirtualFlag() ? 0 : 1);
            if (!activity.authorizedLoginDevice && activity.isGateway()) {
                Britetro_DeviceDetailViewModel viewModel = activity.viewModel;
                viewModel.serviceRepo.requester.createDeviceWithId(activity.deviceId)
                        .checkDeviceUpgradeList(new app.device.api.ApiCallbacks.ListenerCallback<>(new DeviceVersionCallback(viewModel)));
            }
        }
    }
}
