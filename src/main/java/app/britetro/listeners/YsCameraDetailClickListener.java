/*
 * On click, opens the "/device/detail" route through ARouter with the camera's deviceId. The
 * camera activity is not finished here, so it stays open underneath the detail screen.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_YsCameraActivity;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

public class YsCameraDetailClickListener implements View.OnClickListener {

    public final Britetro_YsCameraActivity activity;

    public YsCameraDetailClickListener(Britetro_YsCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ARouter.getInstance().build("/device/detail")
                .withString("deviceId", activity.deviceId)
                .navigation();
    }
}
