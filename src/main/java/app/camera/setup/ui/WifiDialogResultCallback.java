/*
 * Handles the result of the location dialog on the Wi-Fi fragment. It always dismisses the dialog
 * and drops the reference to it. It then opens location settings, or finishes the activity if
 * location is still off.
 */
package app.camera.setup.ui;

import ai.solvovex.app.britetro.configuration.camera.fragment.Britetro_CameraWifiFragment;
import ai.solvovex.app.britetro.widget.CommonDialog;

import android.content.Context;

import app.home.helper.NetworkUtils2;

/**
 * 处理定位提示弹窗的点击结果
 */
public class WifiDialogResultCallback implements CommonDialog.ResultCallback {

    public final Britetro_CameraWifiFragment fragment;

    public WifiDialogResultCallback(Britetro_CameraWifiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Object data) {
        fragment.locationDialog.dismiss();
        // The field is cleared before either branch runs, so fragment.locationDialog is null from
        // here on.
        fragment.locationDialog = null;
        // 点击设置按钮时打开定位设置
        if ("open_location".equals(data)) {
            NetworkUtils2.openLocationSettings(fragment.getActivity());
        } else {
            // Any result other than open_location, including null, takes this branch. If location
            // is enabled, nothing more happens.
            Context topActivity = fragment.getActivity();
            // 定位仍未开启则关闭页面
            if (!NetworkUtils2.isLocationEnabled(topActivity)) {
                fragment.getActivity().finish();
            }
        }
    }
}
