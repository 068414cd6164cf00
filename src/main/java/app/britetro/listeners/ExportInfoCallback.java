/*
 * Result callback for exporting device info that logs a fixed success or failure message through
 * LogUtils.a and changes no state.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceDetailViewModel;
import app.mvvm.result.SimpleResultCallback;

public class ExportInfoCallback implements SimpleResultCallback {
	public ExportInfoCallback(Britetro_DeviceDetailViewModel model) {
	
	}
	
	
	@Override
	public void onSuccess(Object data) {
		com.blankj.utilcode.util.LogUtils.a("导出信息成功");
	}
	
	@Override
	public void onFailure(int code, String message) {
		com.blankj.utilcode.util.LogUtils.a("导出信息失败");
	}
}
