/*
 * Result listener for adding a device to a room on the settings screen. It shows a loading dialog
 * at the start. On success it moves the device from the available list to the added list and marks
 * the room as changed. It then reports the outcome either in the progress dialog, when that is
 * showing, or by closing the loading dialog and showing a toast.
 */
package ai.solvovex.app.britetro.room.callback;

import ai.solvovex.app.britetro.data.model.Britetro_ActionResultModel;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeDeviceModel;
import ai.solvovex.app.britetro.room.Britetro_RoomSettingsActivity;
import ai.solvovex.app.britetro.utils.ToastUtil;
import ai.star.oem.R;

import app.mvvm.result.ResultListenerAdapter;

public class RoomSettingsCallback extends ResultListenerAdapter<Britetro_ActionResultModel> {

    @Override
    public void onStart() {
        activity.showLoadingDialog(false);
    }

    @Override
    public void onSuccess(Britetro_ActionResultModel actionResultModel) {
        // pendingAddCount is the index of the device being added in the available list. The item
        // is read before removeItem so it can then be appended to the added list.
        Britetro_HomeDeviceModel deviceModel =
                (Britetro_HomeDeviceModel) activity.availableDevicesAdapter.getItem(activity.pendingAddCount);
        activity.availableDevicesAdapter.removeItem(activity.pendingAddCount);
        activity.addedDevicesAdapter.addItem(deviceModel);
        // Refreshes the empty-list views now that both lists have changed size.
        Britetro_RoomSettingsActivity.updateEmptyState(activity);
        activity.roomNameChanged = true;
        // When the progress dialog is on screen, it shows the outcome itself. Otherwise the
        // loading dialog is closed and a toast reports the result.
        if (activity.removeProgressDialog != null && activity.removeProgressDialog.isShowing()) {
            activity.removeProgressDialog.showResult(true);
        } else {
            activity.dismissLoadingDialog();
            ToastUtil.showShortToast(R.string.common_action_result_success);
        }
    }

    @Override
    public void onFailure(int i, String str) {
        if (activity.removeProgressDialog != null && activity.removeProgressDialog.isShowing()) {
            activity.removeProgressDialog.showResult(false);
        } else {
            activity.dismissLoadingDialog();
            // Code -1 carries a message that is shown as it is. Any other code gets the generic
            // failure text.
            if (i == -1) {
                ToastUtil.showCustomToast(str, 0);
            } else {
                ToastUtil.showShortToast(R.string.common_action_result_failure);
            }
        }
    }

    @Override
    public void onError(Throwable th) {
        // Unlike onFailure, this never updates the progress dialog. It only closes the loading
        // dialog.
        activity.dismissLoadingDialog();
        ToastUtil.showShortToast(R.string.common_action_result_failure);
    }

    public final Britetro_RoomSettingsActivity activity;

    public RoomSettingsCallback(Britetro_RoomSettingsActivity roomSettingsActivity) {
        super();
        this.activity = roomSettingsActivity;
    }
}
