/*
 * Forwards the SDK's deliver result to the view model's deliverLiveData, as a success carrying the
 * Britetro_DeliverData or as a failure carrying the code and message.
 */
package app.scan.handlers;

import ai.solvovex.app.britetro.scan.Britetro_ScanQrViewModel;

import app.mvvm.result.Result2;
import app.mvvm.result.SimpleResultCallback;

import com.dorrovo.argracesdk.family.entity.Britetro_DeliverData;

public class ScanDeliverCallback implements SimpleResultCallback {

	public final Britetro_ScanQrViewModel viewModel;

	public ScanDeliverCallback(Britetro_ScanQrViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	public void onSuccess(Object data) {

		Britetro_DeliverData deliverData = (Britetro_DeliverData) data;
		// postValue lets the SDK call back from any thread.
		viewModel.deliverLiveData.postValue(Result2.success(deliverData));

	}

	@Override
	public void onFailure(int code, String msg) {

		viewModel.deliverLiveData.postValue(Result2.failure(code, msg));

	}

}
