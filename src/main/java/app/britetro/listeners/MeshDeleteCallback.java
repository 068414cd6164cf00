/*
 * Mesh vendor-status listener that reacts to a delete confirmation from the expected node by
 * disposing the detail view model's pending subscription and setting its busy flag.
 */
package app.britetro.listeners;

import ai.solvovex.android.mesh.callback.SimpleMeshCallBack;
import ai.solvovex.android.mesh.transport.VendorStatusMessage;
import ai.solvovex.app.britetro.devices.Britetro_DeviceDetailViewModel;

import android.util.Log;

public class MeshDeleteCallback extends SimpleMeshCallBack {

	public final Britetro_DeviceDetailViewModel viewModel;

	public final int index;

	public MeshDeleteCallback(Britetro_DeviceDetailViewModel viewModel, int index) {
		this.viewModel = viewModel;

		this.index = index;
	}

	@Override
	public void onVendorStatusMessage(int address, VendorStatusMessage statusMessage) {
		// Only a status with model attribute 0x8001 from the node whose address equals index
		// counts; every other message is ignored.
		if (statusMessage.getModelAttr() == 0x8001 && address == index) {
			Log.d("xxxxx", "删除随意贴成功");
			// The null and disposed check makes a repeated confirmation a no-op, so busyFlag is
			// posted true only while the subscription was still live.
			if (viewModel.disposable != null && !viewModel.disposable.isDisposed()) {
				viewModel.disposable.dispose();
				viewModel.busyFlag.postValue(true);
			}
		}
	}
}
