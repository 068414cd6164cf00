/*
 * Acts on the result of a scan delivery. It shows a loading dialog on start, and on success it
 * opens MainActivity, posts a HouseChangeEvent built from the delivered house data and finishes
 * the scan screen. Errors and failures only dismiss the dialog, with a toast for the QR failure
 * code.
 */
package app.scan.handlers;

import ai.solvovex.app.britetro.events.HouseChangeEvent;
import ai.solvovex.app.britetro.main.MainActivity;
import ai.solvovex.app.britetro.scan.Britetro_ScanQrActivity;
import ai.solvovex.app.britetro.utils.ToastUtil;
import ai.star.oem.R;

import android.content.Intent;

import app.mvvm.result.ResultListenerAdapter;

import com.dorrovo.argracesdk.family.entity.Britetro_DeliverData;
import com.dorrovo.argracesdk.network.ArgHTTPError;

public class ScanSuccessCallback extends ResultListenerAdapter {

	public final Britetro_ScanQrActivity activity;

	public ScanSuccessCallback(Britetro_ScanQrActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		activity.showLoadingDialog(true);
	}

	@Override
	public void onSuccess(Object data) {
		Britetro_DeliverData deliverData = (Britetro_DeliverData) data;

		activity.dismissLoadingDialog();

		Intent tent = new Intent(activity, MainActivity.class);
		activity.startActivity(tent);

		HouseChangeEvent event = new HouseChangeEvent();
		event.setHouseId(deliverData.getHouseId());
		event.setHouseName(deliverData.getHouseName());
		event.setMobile(deliverData.getMobile());
		event.setCodeType(deliverData.getCodeType());
		// The event goes out on the default EventBus after MainActivity is started and before this
		// screen finishes.
		org.greenrobot.eventbus.EventBus.getDefault().post(event);
		activity.finish();
	}

	@Override
	public void onError(Throwable t) {
		activity.dismissLoadingDialog();
	}

	@Override
	public void onFailure(int code, String msg) {
		activity.dismissLoadingDialog();
		if (code == ArgHTTPError.ErrorType.QR_CODE_FAILURE.getErrorCode()) {
			ToastUtil.showShortToast(R.string.code_16041);
		}
	}
}
