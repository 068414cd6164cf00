/*
 * Handles the location-service dialog on the Wi-Fi setup screen. The dialog is always dismissed
 * and cleared first. Then "open_location" opens the location settings, while any other result
 * closes the screen if location is still off.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_WifiActivity;
import ai.solvovex.app.britetro.widget.CommonDialog;

import app.home.helper.NetworkUtils2;

/**
 * wifi设备配网页面：定位服务弹框的回调
 */
public class WifiLocationDialogListener implements CommonDialog.ResultCallback {
    public final Britetro_WifiActivity activity;

    public WifiLocationDialogListener(Britetro_WifiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        activity.locationDialog.dismiss();
        activity.locationDialog = null;
        if ("open_location".equals(result)) {
            //去设置
            NetworkUtils2.openLocationSettings(activity);
        } else if (!NetworkUtils2.isLocationEnabled(activity)) {
            // 检查是否打开
            activity.finish();
        }
    }
}
