/*
 * Handles the Bluetooth tips dialog result: "0" finishes the scan screen, and anything else asks
 * to enable Bluetooth with request code 16.
 */
package app.scan.handlers;

import ai.solvovex.app.britetro.scan.Britetro_ScanQrActivity;
import ai.solvovex.app.britetro.widget.CommonDialog;

import android.text.TextUtils;

import app.mesh.provision.BleManagerHolder;

public class ScanOptionCallback implements CommonDialog.ResultCallback {

	public final Britetro_ScanQrActivity activity;

	public ScanOptionCallback(Britetro_ScanQrActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object data) {
		// A non-string result throws ClassCastException; null passes the cast and takes the enable
		// branch.
		String tag = (String) data;
		// 记录已处理过蓝牙提示弹窗
		activity.bleChecked = true;
		if (TextUtils.equals(tag, "0")) {
			activity.finish();
		} else {
			BleManagerHolder.requestEnable(activity, 16);
		}
	}

}
