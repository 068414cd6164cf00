/*
 * On a save trigger from the rename screen, compares the trimmed text field with the original name
 * and picks the next step.
 */
package app.device.handler.modify;

import ai.solvovex.app.britetro.databinding.FragmentDeviceModifyNameBinding;
import ai.solvovex.app.britetro.devices.fragment.Britetro_DeviceModifyNameFragment;

import androidx.lifecycle.Observer;

public final class ModifyNameObserver implements Observer {
	public final Britetro_DeviceModifyNameFragment fragment;
	
	public ModifyNameObserver(Britetro_DeviceModifyNameFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onChanged(Object obj) {
		FragmentDeviceModifyNameBinding binding = fragment.binding;
		String newName = binding.deviceName.getText().toString().trim();
		// An unchanged name just closes the screen. For example, original "Lamp" and input " Lamp
		// " are equal after trimming, so nothing is sent.
		if (fragment.deviceName.equals(newName)) {
			fragment.requireActivity().finish();
		} else if (fragment.authorizedLoginDevice) {
			fragment.viewModel.updateDeviceNameAndRoom(fragment.placeHolderId, fragment.roomId, null, newName);
		} else {
			fragment.viewModel.subscribeRoomData(fragment.placeHolderId, newName);
		}
	}
}
