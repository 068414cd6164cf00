/*
 * Opens the /device/mode route on click. It passes the activity's product, template, mode,
 * protocol, config and node type values, along with a fixed Wi-Fi name and an empty password.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_WifiActivity;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.Objects;

        public final class WifiModeClickListener implements View.OnClickListener {
        public final Britetro_WifiActivity activity;

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            Objects.requireNonNull(activity);
            // The fields are read at click time, so changes made to them before the click are
            // carried along.
            ARouter.getInstance().build("/device/mode").withString("wifiName", "w").withString("password", "").withString("productKey", activity.productKey).withString("productName", activity.productName).withInt("templateId", activity.templateId).withInt("mode", activity.mode).withString("protocolType", activity.protocolType).withString("configsArray", activity.configsArray).withString("nodeType", activity.nodeType).navigation();
        }

        public WifiModeClickListener(Britetro_WifiActivity britetro_WifiActivity) {
            this.activity = britetro_WifiActivity;
        }
    }
