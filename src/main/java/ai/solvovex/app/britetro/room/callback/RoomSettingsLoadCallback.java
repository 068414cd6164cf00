/*
 * Fills the room settings screen with devices from a load request, showing a loading dialog on
 * start and dismissing it on success, error or failure. On success, non-virtual devices are split
 * between the added list for this room and the available list, and the empty state is refreshed.
 */
package ai.solvovex.app.britetro.room.callback;

import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeDeviceModel;
import ai.solvovex.app.britetro.room.Britetro_RoomSettingsActivity;

import app.mvvm.result.ResultListenerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 房间加载数据回调
 */
public class RoomSettingsLoadCallback extends ResultListenerAdapter {

	public final Britetro_RoomSettingsActivity activity;

	public RoomSettingsLoadCallback(Britetro_RoomSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		activity.showLoadingDialog(true);
	}

	@Override
	public void onSuccess(Object data) {
		List<Britetro_HomeDeviceModel> devices = (List<Britetro_HomeDeviceModel>) data;
		// A null or empty result leaves both adapters as they were, yet the empty state is still
		// refreshed below.
		int count = devices != null ? devices.size() : 0;
		if (count > 0) {
			List<Britetro_HomeDeviceModel> addedDevices = new ArrayList<>();
			List<Britetro_HomeDeviceModel> availableDevices = new ArrayList<>();
			{
				// 跳过虚拟设备，按房间ID分到已添加列表和可添加列表
				for (int index = 0; index < devices.size(); index++) {
					Britetro_HomeDeviceModel deviceModel = devices.get(index);

					if (deviceModel.hasVirtualFlag()) {
						continue;
					}

					String deviceRoomId = String.valueOf(deviceModel.getRoomID());
					// Room ids are compared as strings, ignoring case: with roomId "12", a device
					// room id of 12 becomes "12", so the device counts as added.
					if (activity.roomId.equalsIgnoreCase(deviceRoomId)) {
						addedDevices.add(deviceModel);
					} else {
						availableDevices.add(deviceModel);
					}
				}
			}
			// 刷新两个列表
			{
				activity.addedDevicesAdapter.setItems(addedDevices);
				activity.availableDevicesAdapter.setItems(availableDevices);
			}
		}

		// 更新空状态界面
		Britetro_RoomSettingsActivity.updateEmptyState(activity);
		activity.dismissLoadingDialog();
	}

	@Override
	public void onError(Throwable t) {
		activity.dismissLoadingDialog();
	}

	@Override
	public void onFailure(int code, String msg) {
		activity.dismissLoadingDialog();
	}

}
