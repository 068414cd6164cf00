/*
 * Styles the unregister dialog once its view exists: a bold title appearance, the unregister
 * prompt as the title text, unregister and cancel as the button labels, and the red warning colour
 * on the confirm button.
 */
package app.account.ui;

import ai.solvovex.app.britetro.me.Britetro_UnregisterActivity;
import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.star.oem.R;

public final class UnregisterDialogSetup implements CommonDialog.ViewCreatedListener {
    public final CommonDialog dialog;
    public final Britetro_UnregisterActivity activity;

    public UnregisterDialogSetup(CommonDialog dialog, Britetro_UnregisterActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onViewCreated() {
        dialog.setTitleAppearance(R.style.CommonDialogTitleBoldTextAppearance);
        dialog.setConfirmText(R.string.unregister);
        dialog.setCloseText(R.string.common_action_cancel);
        dialog.setTitleText(R.string.unregister_dialog_content);
        dialog.setConfirmTextColor(activity.getColorCompat(R.color.colorRedWarning));
    }
}
