/*
 * Handles the unregister dialog's result by asking a new auth provider to delete the account, with
 * the outcome routed through ApiCallbacks.ListenerCallback to an UnregisterViewModelCallback for
 * the activity's view model.
 */
package app.account.ui;

import ai.solvovex.app.britetro.me.Britetro_UnregisterActivity;
import ai.solvovex.app.britetro.me.Britetro_UnregisterViewModel;
import ai.solvovex.app.britetro.widget.CommonDialog;

import app.device.api.ApiCallbacks;

import com.dorrovo.argracesdk.login.ArgBaseAuthProvider;

public final class UnregisterConfirmListener implements CommonDialog.ResultCallback {
    public final Britetro_UnregisterActivity activity;

    public UnregisterConfirmListener(Britetro_UnregisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        // The result value is ignored, and the view model is read from the activity when the
        // result arrives, not when the listener is built.
        Britetro_UnregisterViewModel viewModel = activity.viewModel;
        new ArgBaseAuthProvider().deleteAccount(new ApiCallbacks.ListenerCallback<>(new UnregisterViewModelCallback(viewModel)));
    }
}
