/*
 * Answers the transfer confirmation dialog: when the returned label equals the done text, it opens
 * the verification screen with the activity's familyId, ownerPhone and targetPhone.
 */
package app.britetro.family.callback;

import ai.solvovex.app.britetro.family.Britetro_FamilyTransferActivity;
import ai.solvovex.app.britetro.family.Britetro_FamilyVerificationActivity;
import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.star.oem.R;

import android.content.Intent;

public class TransferConfirmListener implements CommonDialog.ResultCallback {
    public final Britetro_FamilyTransferActivity activity;

    public TransferConfirmListener(Britetro_FamilyTransferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        String actionLabel = (String) result;
        // Any other label, or null, does nothing; the match is made on the localized string, so it
        // depends on the dialog returning exactly that text.
        if (activity.getString(R.string.common_action_done).equals(actionLabel)) {
            Intent intent = Britetro_FamilyVerificationActivity.newIntent(activity, activity.familyId, activity.ownerPhone, activity.targetPhone);
            activity.startActivity(intent);
        }
    }
}
