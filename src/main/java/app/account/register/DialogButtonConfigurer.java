/*
 * Fills in the country dialog of the input-account fragment once its view exists, using the title
 * and confirm-button resources given at construction.
 */
package app.account.register;

import ai.solvovex.app.britetro.account.ui.register.Britetro_InputAccountFragment;
import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.star.oem.R;

public class DialogButtonConfigurer implements CommonDialog.ViewCreatedListener {
    public final int buttonResId;
    public final int titleResId;
    public final Britetro_InputAccountFragment fragment;

    public DialogButtonConfigurer(Britetro_InputAccountFragment inputAccountFragment, int i, int i2) {
        this.fragment = inputAccountFragment;
        this.titleResId = i;
        this.buttonResId = i2;
    }

    @Override
    public void onViewCreated() {
        // Reads the fragment's current dialog each time, so the dialog must be assigned before its
        // view is created.
        CommonDialog dialog = this.fragment.countryDialog;
        dialog.setTitleText(this.titleResId);
        dialog.setCloseText(R.string.common_action_cancel);
        dialog.setConfirmText(this.buttonResId);
        dialog.setConfirmTextColor(this.fragment.getColorCompat(R.color.color_FF00B6BD));
        // Set last, after the texts and color are applied.
        dialog.sendResultOnClose = true;
    }
}
