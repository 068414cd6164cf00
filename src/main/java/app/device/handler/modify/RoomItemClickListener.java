/*
 * Handles taps on a room row. For a rotate-switch device with Bluetooth off it only shows the
 * open_ble toast. Otherwise it records the tapped position, marks that room selected in the
 * adapter and refreshes the list.
 */
package app.device.handler.modify;

import ai.solvovex.app.britetro.data.model.Britetro_SimpleRoomModel;
import ai.solvovex.app.britetro.devices.fragment.Britetro_DeviceModifyRoomFragment;
import ai.solvovex.app.britetro.room.callback.HeaderItem;
import ai.solvovex.app.britetro.utils.ToastUtil;
import ai.star.oem.R;

import android.text.TextUtils;
import android.view.View;

import app.mesh.provision.BleManagerHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrovo.argracesdk.device.entity.ArgDevice;

public final class RoomItemClickListener implements com.chad.library.adapter.base.listener.OnItemChildClickListener {
	public final Britetro_DeviceModifyRoomFragment fragment;
	
	public RoomItemClickListener(Britetro_DeviceModifyRoomFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
		// The Bluetooth check needs a known device; while fragment.device is null the tap always
		// goes through.
		boolean needBluetoothEnable =
				fragment.device != null && ArgDevice.isRotateSwitch(fragment.device.getModelTypeId())
						&& !BleManagerHolder.Holder.INSTANCE.isBluetoothEnabled();
		if (needBluetoothEnable) {
			ToastUtil.showShortToast(R.string.open_ble);
		} else {
			HeaderItem<Britetro_SimpleRoomModel> item = fragment.roomAdapter.getData().get(position);
			// ModifyRoomObserver later reads roomIndex to pick the room, so it must be set here
			// before any save.
			fragment.roomIndex = position;
			fragment.roomAdapter.selectRoom(item.data.getId());
			fragment.roomAdapter.notifyDataSetChanged();
			fragment.roomAdapter.notifyDataSetChanged();
			// Outside gateway mode, enabledLiveData becomes true only when the tapped room differs
			// from the current roomId; for example, tapping the current room posts false. Gateway
			// mode leaves the enabled state unchanged.
			if (!fragment.gatewayLinkRoomMode) {
				boolean modified = !TextUtils.equals(item.data.getId(), fragment.roomId);
				fragment.viewModel.enabledLiveData.postValue(modified);
			}
		}
	}
}
