/*
 * Result listener for loading the room list. Start shows the loading dialog, error dismisses it,
 * and failure dismisses it and shows a toast. Success fills the room adapter: an AC-gateway
 * sub-device gets every room, while any other device, or no device, gets only rooms whose floor
 * string equals HouseManager's current floor.
 */
package app.device.handler.modify;

import ai.solvovex.app.britetro.data.model.Britetro_SimpleRoomModel;
import ai.solvovex.app.britetro.devices.fragment.Britetro_DeviceModifyRoomFragment;
import ai.solvovex.app.britetro.room.callback.HeaderItem;
import ai.solvovex.app.britetro.utils.ToastUtil;
import ai.star.oem.R;

import app.device.api.HouseManager;
import app.mvvm.result.ResultListenerAdapter;

import com.dorrovo.argracesdk.device.entity.ArgDevice;

import java.util.ArrayList;
import java.util.List;

public class RoomListResultCallback extends ResultListenerAdapter {
	public final Britetro_DeviceModifyRoomFragment fragment;
	
	public RoomListResultCallback(Britetro_DeviceModifyRoomFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onStart() {
		fragment.showLoadingDialog();
	}
	
	@Override
	public void onError(Throwable error) {
		fragment.dismissLoadingDialog();
	}
	
	@Override
	public void onFailure(int code, String message) {
		fragment.dismissLoadingDialog();
		ToastUtil.showShortToast(R.string.data_acquisition_failed);
	}
	
	@Override
	public void onSuccess(Object obj) {
		List<HeaderItem<Britetro_SimpleRoomModel>> data = (List<HeaderItem<Britetro_SimpleRoomModel>>) obj;
		// Outside gateway mode, the current roomId is preselected before the list is replaced.
		if (!fragment.gatewayLinkRoomMode) {
			fragment.roomAdapter.selectRoom(fragment.roomId);
			fragment.roomAdapter.notifyDataSetChanged();
		}
		data.size();
		List<HeaderItem<Britetro_SimpleRoomModel>> finalList;
		HouseManager manager;
		ArgDevice device = fragment.device;
		if (device != null && device.isACGatewaySubDevice()) {
			finalList = data;
		} else {
			manager = HouseManager.getInstance();
			int floor = manager.currentFloor;
			finalList = new ArrayList<>();
			for (HeaderItem<Britetro_SimpleRoomModel> item : data) {
				if (item.data != null) {
					// The floor is compared as text, so currentFloor 2 matches a getFloor() of "2"
					// but not "02". Items with null data are dropped.
					if (String.valueOf(floor).equals(item.data.getFloor())) {
						finalList.add(item);
					}
				}
			}
		}
		fragment.roomAdapter.setList(finalList);
		// On success the loading dialog is dismissed only after the new list is set.
		fragment.dismissLoadingDialog();
	}
}
