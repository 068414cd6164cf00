/*
 * Writes one fixed log line when the export succeeds and a different one when it fails; no result
 * data or error code is logged or passed on.
 */
package app.britetro.home.callbacks;

import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeDeviceViewModel;

import app.mvvm.result.SimpleResultCallback;
import app.log.AppLogger;

/** Export info callback. */
public class ExportInfoCallback implements SimpleResultCallback {
    public ExportInfoCallback(Britetro_HomeDeviceViewModel viewModel) {
    }

    @Override
    public void onSuccess(Object data) {
        AppLogger.log("导出信息成功");
    }

    @Override
    public void onFailure(int code, String message) {
        AppLogger.log("导出信息失败");
    }
}
