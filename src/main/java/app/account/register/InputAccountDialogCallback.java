/*
 * Handles the result of the input-account country dialog by opening the country picker for any
 * result other than "0".
 */
package app.account.register;

import ai.solvovex.app.britetro.account.ui.register.Britetro_InputAccountFragment;
import ai.solvovex.app.britetro.widget.CommonDialog;

import android.text.TextUtils;

public class InputAccountDialogCallback implements CommonDialog.ResultCallback<String> {
    public final Britetro_InputAccountFragment fragment;

    public InputAccountDialogCallback(Britetro_InputAccountFragment inputAccountFragment) {
        this.fragment = inputAccountFragment;
    }

    @Override
    public void onResult(String str) {
        // TextUtils.equals also treats a null result as different from "0", so null opens the
        // picker as well.
        if (!TextUtils.equals("0", str)) {
            this.fragment.openCountryPicker();
        }
    }
}
