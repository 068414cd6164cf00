/*
 * Fills in the copy/replace warning dialog once its view exists, choosing copy or replace wording
 * from the fragment's task type.
 */
package app.britetro.configuration.listeners;

import ai.solvovex.app.britetro.configuration.fragments.Britetro_SelectDeviceForCopyOrReplaceFragment;
import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.star.oem.R;

import androidx.core.content.ContextCompat;

public final class CopyReplaceWarningConfigurer implements
        CommonDialog.ViewCreatedListener {
    public final Britetro_SelectDeviceForCopyOrReplaceFragment fragment;

    public final CommonDialog dialog;

    public CopyReplaceWarningConfigurer(Britetro_SelectDeviceForCopyOrReplaceFragment fragment,
                                        CommonDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onViewCreated() {
        dialog.setTitleAppearance(R.style.CommonDialogTitleBoldTextAppearance);
        // Task type 1 picks the copy confirm label and the copy warning. Every other value falls
        // through to the replace label and the replace warning.
        dialog.setConfirmText(1 == fragment.taskType ? R.string.action_copy_text : R.string.action_replace_text);
        dialog.setConfirmTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.colorAccent));
        dialog.setCloseText(R.string.common_action_cancel);
        dialog.setContentText(fragment.getString(fragment.taskType == 1
                ? R.string.copy_or_replace_device_copy_warning
                : R.string.copy_or_replace_device_replace_warning));
    }
}
