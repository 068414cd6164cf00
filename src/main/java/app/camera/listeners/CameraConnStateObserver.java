/*
 * Observes connection state updates, copies their fields into the activity's own connState, and
 * then moves the UI forward. Step 1 stores sn and code and shows the Wi-Fi screen. Step 2 stores
 * the Wi-Fi name and password and shows the AP tips. Step 3 hands everything to the progress
 * screen.
 */
package app.camera.listeners;

import ai.solvovex.app.britetro.configuration.camera.Britetro_CameraConnActivity;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;

public final class CameraConnStateObserver implements Observer<Britetro_CameraConnActivity.CameraConnState> {
    public final Britetro_CameraConnActivity activity;

    public CameraConnStateObserver(Britetro_CameraConnActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Britetro_CameraConnActivity.CameraConnState connState) {
        // The step is copied before branching, so the back listener sees the new step even for
        // values this observer has no branch for.
        activity.connState.step = connState.step;
        int n = connState.step;
        if (n == 1) {
            Britetro_CameraConnActivity.CameraConnState connState2 = activity.connState;
            connState2.sn = connState.getSn();
            activity.connState.code = connState.getCode();
            activity.showWifiFragment();
        } else if (n == 2) {
            Britetro_CameraConnActivity.CameraConnState connState3 = activity.connState;
            connState3.wifiName = connState.getWifiName();
            activity.connState.wifiPassword = connState.getWifiPassword();
            activity.showApTipsFragment();
        } else if (n == 3) {
            // Every value sent is read from the activity's connState, not from the update, so sn,
            // code and Wi-Fi data reach the progress screen only if steps 1 and 2 were observed
            // first. Type YS and mode 2 are fixed.
            ARouter.getInstance().build("/device/progress").withString("wifiName", activity.connState.wifiName).withString("password", activity.connState.wifiPassword).withString("sn", activity.connState.sn).withString("code", activity.connState.code).withString("type", "YS").withString("productKey", activity.productKey).withInt("templateId", activity.templateId).withInt("mode", 2).navigation();
            // Finishing after navigation removes this activity from the back stack, so back from
            // the progress screen does not return here.
            activity.finish();
        }
    }
}
