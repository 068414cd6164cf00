/*
 * Handles the back control on the device connect progress screen. When the activity allows
 * retrying, it asks for confirmation through a dialog whose answer StopAddDeviceDialogListener
 * handles. Otherwise it closes the screen at once, and for YS-type devices it first opens the YS
 * connect route.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_DeviceConnectProgressActivity;
import ai.solvovex.app.britetro.widget.CommonDialog;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

public final class ConnectProgressBackListener implements View.OnClickListener {
    public final Britetro_DeviceConnectProgressActivity activity;

    @Override
    public final void onClick(View view) {
        if (activity.canRetry) {
            // Ask for confirmation before aborting the running setup
            CommonDialog dialog = new CommonDialog<>(null, "stop_add_device", 1, activity, new StopAddDeviceDialogListener(activity));
            // Assigned before show() so the configurer is already set when the dialog is
            // displayed.
            dialog.viewCreatedListener = new StopAddDeviceDialogConfigurer(dialog);
            dialog.show(activity.getSupportFragmentManager(), "stop_add_device");
        } else {
            if (activity.isYsType()) {
                ARouter instance = ARouter.getInstance();
                String productKey = activity.productKey;
                // The route receives the activity's productKey, sn, code and templateId plus
                // isback=true, and it is started before finish() below.
                instance.build("/devices/ysConn").withString("productKey", productKey).withString("sn", activity.sn).withString("code", activity.code).withInt("templateId", activity.templateId).withBoolean("isback", true).navigation();
            }

            activity.finish();
        }
    }

    public ConnectProgressBackListener(Britetro_DeviceConnectProgressActivity activity) {
        this.activity = activity;
    }
}
