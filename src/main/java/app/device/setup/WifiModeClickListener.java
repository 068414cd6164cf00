package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_WifiActivity;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.Objects;

        /**
         * Opens mode selection with the activity's product settings. wifiName is fixed to "w" and
         * password is empty; neither is read from the activity.
         */
        public final class WifiModeClickListener implements View.OnClickListener {
        public final Britetro_WifiActivity activity;

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            Britetro_WifiActivity britetro_WifiActivity = this.activity;
            Objects.requireNonNull(britetro_WifiActivity);
            ARouter.getInstance().build("/device/mode").withString("wifiName", "w").withString("password", "").withString("productKey", britetro_WifiActivity.productKey).withString("productName", britetro_WifiActivity.productName).withInt("templateId", britetro_WifiActivity.templateId).withInt("mode", britetro_WifiActivity.mode).withString("protocolType", britetro_WifiActivity.protocolType).withString("configsArray", britetro_WifiActivity.configsArray).withString("nodeType", britetro_WifiActivity.nodeType).navigation();
        }

        public WifiModeClickListener(Britetro_WifiActivity britetro_WifiActivity) {
            this.activity = britetro_WifiActivity;
        }
    }
