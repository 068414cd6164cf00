/*
 * Handles the transfer-target lookup on the transfer screen. Failure closes the loading dialog and
 * toasts the given message. Success stores the result as targetPhone, closes the loading dialog
 * and shows a confirmation CommonDialog, which TransferConfirmListener answers and
 * TransferDialogConfigurer fills in.
 */
package app.britetro.family.callback;

import ai.solvovex.app.britetro.family.Britetro_FamilyTransferActivity;
import ai.solvovex.app.britetro.utils.ToastUtil;
import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.star.oem.R;

import android.widget.Toast;

import app.mvvm.result.ResultListenerAdapter;

public class TransferCallback extends ResultListenerAdapter<Object> {
    public final Britetro_FamilyTransferActivity activity;

    public TransferCallback(Britetro_FamilyTransferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int code, String message) {
        activity.dismissLoadingDialog();
        ToastUtil.showCustomToast(message, Toast.LENGTH_SHORT);
    }

    @Override
    public void onSuccess(Object result) {
        activity.targetPhone = result.toString();
        activity.dismissLoadingDialog();
        // The dialog is created once and reused, while the view-created listener is reset on every
        // success.
        if (activity.dialog == null) {
            activity.dialog = new CommonDialog<>(null, activity.getString(R.string.common_action_done), 1, activity, new TransferConfirmListener(activity));
        }
        activity.dialog.viewCreatedListener = new TransferDialogConfigurer(activity);
        activity.dialog.show(activity.getSupportFragmentManager(), "choose_country");
    }
}
