/*
 * Fills in the transfer confirmation dialog once its view is created. It sets the title, the
 * cancel and done button texts and the confirm text color, and it sets whether closing reports a
 * result and whether the dialog can be cancelled.
 */
package app.britetro.family.callback;

import ai.solvovex.app.britetro.family.Britetro_FamilyTransferActivity;
import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.star.oem.R;

import app.text.TextHelper;

public class TransferDialogConfigurer implements CommonDialog.ViewCreatedListener {
    public final Britetro_FamilyTransferActivity activity;

    public TransferDialogConfigurer(Britetro_FamilyTransferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewCreated() {
        String titleFormat = activity.getString(R.string.transfer_dialog_tips);
        CommonDialog dialog = activity.dialog;
        String userName = activity.binding.cetUserName.getText().toString();
        // The title is the tips string, then "\n", then the name typed in cetUserName; the name is
        // appended, not formatted into the tips text.
        dialog.setTitleString(TextHelper.newBuilderTwoStrings(titleFormat, "\n").append(userName).toString());
        dialog.setCloseText(R.string.common_action_cancel);
        dialog.setConfirmText(R.string.common_action_done);
        dialog.setConfirmTextColor(activity.getColorCompat(R.color.color_ff3b30));
        dialog.sendResultOnClose = true;
        activity.dialog.setCancelable(true);
    }
}
