/*
 * Handles the result of removing a device from the room. On success, the device at
 * activity.pendingRemoveCount gets its room data cleared and moves from the added list to the
 * available list, the room is flagged as changed and a success toast is shown. Error and failure
 * dismiss the loading dialog and show a failure toast.
 */
package ai.solvovex.app.britetro.room.callback;

import ai.solvovex.app.britetro.data.model.Britetro_ActionResultModel;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeDeviceModel;
import ai.solvovex.app.britetro.room.Britetro_RoomSettingsActivity;
import ai.solvovex.app.britetro.utils.ToastUtil;
import ai.star.oem.R;

import app.mvvm.result.ResultListenerAdapter;

/**
 * 房间数据保存回调
 */
public class RoomSettingsSaveCallback extends ResultListenerAdapter {

	public final Britetro_RoomSettingsActivity activity;

	public RoomSettingsSaveCallback(Britetro_RoomSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		activity.showLoadingDialog(false);
	}

	@Override
	public void onSuccess(Object data) {
		Britetro_ActionResultModel resultModel = (Britetro_ActionResultModel) data;

		// 把设备从已添加列表移到可添加列表
		Britetro_HomeDeviceModel removeDevice = (Britetro_HomeDeviceModel) activity.addedDevicesAdapter.getItem(activity.pendingRemoveCount);
		if (removeDevice != null) {
			removeDevice.clearRoomData();
			activity.addedDevicesAdapter.removeItem(activity.pendingRemoveCount);
			// 删除的设备添加到可用设备
			activity.availableDevicesAdapter.addItem(removeDevice);

			activity.roomNameChanged = true;

			activity.dismissLoadingDialog();
			Britetro_RoomSettingsActivity.updateEmptyState(activity);
			ToastUtil.showShortToast(R.string.common_action_result_success);
		}

	}

	@Override
	public void onError(Throwable t) {
		activity.dismissLoadingDialog();
		ToastUtil.showShortToast(R.string.common_action_result_failure);
	}

	@Override
	public void onFailure(int code, String msg) {
		activity.dismissLoadingDialog();
		// Code -1 shows the message from the response as a custom toast; other codes show the
		// generic failure text.
		if (code == -1) {
			ToastUtil.showCustomToast(msg, 0);
		} else {
			ToastUtil.showShortToast(R.string.common_action_result_failure);
		}
	}
}
