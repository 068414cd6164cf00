/*
 * Applies the room chosen on the room-modify screen, along one of three paths. Authorized-login
 * devices send the chosen room's id and name with the current device name. Gateway link mode
 * collects every room marked true in the adapter's selections and sends them in a single request.
 * Any other device is looked up in DeviceRepository2 and moved with changeRoom if it is low-power,
 * or with changeRoomAsync and the fragment's selection listener otherwise.
 */
package app.device.handler.modify;

import ai.solvovex.app.britetro.data.model.Britetro_SimpleRoomModel;
import ai.solvovex.app.britetro.devices.Britetro_DeviceModifyViewModel;
import ai.solvovex.app.britetro.devices.fragment.Britetro_DeviceModifyRoomFragment;
import ai.solvovex.app.britetro.room.Britetro_MultiFloorAdapter;

import androidx.lifecycle.Observer;

import ai.solvovex.app.britetro.room.callback.HeaderItem;
import app.device.api.DeviceRepository;
import app.device.api.DeviceRepository2;
import app.device.api.ObjectCallbackObserver;
import app.britetro.listeners.DeviceModifyCallback;
import app.mvvm.result.Result2;

import com.dorrovo.argracesdk.device.entity.ArgDevice;
import com.dorrovo.argracesdk.network.ArgHTTPClient;

import java.util.ArrayList;
import java.util.HashMap;

public final class ModifyRoomObserver implements Observer {
	public final Britetro_DeviceModifyRoomFragment fragment;
	
	public ModifyRoomObserver(Britetro_DeviceModifyRoomFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onChanged(Object obj) {
		// The item is fetched before branching, so roomIndex must be a valid position in the
		// adapter data on every path, gateway mode included.
		HeaderItem<Britetro_SimpleRoomModel> item = fragment.roomAdapter.getData().get(fragment.roomIndex);
		if (fragment.authorizedLoginDevice) {
			fragment.viewModel.updateDeviceNameAndRoom(fragment.placeHolderId,
					item.data.getId(), item.data.getName(), fragment.deviceName);
		} else if (fragment.gatewayLinkRoomMode) {
			Britetro_MultiFloorAdapter adapter = fragment.roomAdapter;
			ArrayList<String> roomIds = new ArrayList<>();
			// Only entries whose value is Boolean.TRUE count; false or null entries are skipped.
			for (String roomId : adapter.roomSelections.keySet()) {
				if (Boolean.TRUE.equals(adapter.roomSelections.get(roomId))) {
					roomIds.add(roomId);
				}
			}
			Britetro_DeviceModifyViewModel viewModel = fragment.viewModel;
			String placeHolderId = fragment.placeHolderId;
			// Loading is posted before the request starts so observers can show progress; the view
			// model is then wrapped in DeviceModifyCallback and handed, with the repository's
			// requester, to the response observer.
			viewModel.deviceUpdateLiveData.postValue(Result2.loading());
			DeviceRepository2 repository2 = viewModel.deviceManager;
			String houseId = viewModel.sessionInfo.currentHouseId;
			DeviceModifyCallback callback = new DeviceModifyCallback(viewModel);
			DeviceRepository repository = repository2.requester;
			// selected room ids joined with commas
			StringBuilder builder = new StringBuilder();
			for (String roomId : roomIds) {
				builder.append(roomId);
				builder.append(",");
			}
			// Removes the trailing comma: ids a and b build "a,b," and become "a,b". With no
			// selections the builder is empty and is left as it is.
			if (builder.length() > 0) {
				builder.deleteCharAt(builder.length() - 1);
			}
			HashMap map = new HashMap();
			map.put("houseId", houseId);
			// The deviceName key carries the placeholder id, not a display name.
			map.put("deviceName", placeHolderId);
			// With nothing selected, the roomIds key is left out of the map rather than sent
			// empty.
			if (roomIds.size() > 0) {
				map.put("roomIds", builder.toString());
			}
			// The request is subscribed on the computation scheduler and no observeOn is applied
			// in this chain, so emissions are not moved to the main thread here.
			ArgHTTPClient.userServiceClient().sServerInstance
					.updateGatewayLinkedRoom("/api/space/room/update-room-gw", map)
					.subscribeOn(io.reactivex.schedulers.Schedulers.computation()).subscribe(new ObjectCallbackObserver(repository, callback));
		} else {
			// getDevice2 must return a device for this id, because isLowPowerDevice is called on
			// it directly.
			ArgDevice device = DeviceRepository2.getInstance().getDevice2(fragment.placeHolderId);
			if (device.isLowPowerDevice()) {
				fragment.viewModel.changeRoom(device, item.data.getId(), true);
			} else {
				fragment.viewModel.changeRoomAsync(device, item.data.getId(), fragment.selectionListener);
			}
		}
	}
}
