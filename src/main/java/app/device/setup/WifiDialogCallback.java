/*
 * Handles the result of a dialog shown by the Wi-Fi activity. It first clears the activity's
 * permissionRequested flag. A result of "0" then finishes only this activity; any other result
 * clears the whole activity stack.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_WifiActivity;
import ai.solvovex.app.britetro.widget.CommonDialog;

import android.text.TextUtils;

import app.util.ActivityStack;

public final class WifiDialogCallback implements CommonDialog.ResultCallback {
        public final Britetro_WifiActivity activity;

        @Override // ai.solvovex.app.britetro.widget.CommonDialog.ResultCallback
        public final void onResult(Object obj) {
            String str = (String) obj;
            activity.permissionRequested.set(false);
            // TextUtils.equals accepts null, so a null result takes the clear-all branch.
            if (TextUtils.equals("0", str)) {
                activity.finish();
            } else {
                ActivityStack.clearAll();
            }
        }

        public WifiDialogCallback(Britetro_WifiActivity britetro_WifiActivity) {
            this.activity = britetro_WifiActivity;
        }
    }
