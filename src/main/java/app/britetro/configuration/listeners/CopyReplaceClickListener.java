/*
 * Opens a confirmation dialog before devices are copied or replaced. Confirming is handled by
 * CopyReplaceConfirmListener, and the dialog's texts are filled in by CopyReplaceWarningConfigurer
 * once its view exists.
 */
package app.britetro.configuration.listeners;

import ai.solvovex.app.britetro.configuration.fragments.Britetro_SelectDeviceForCopyOrReplaceFragment;
import ai.solvovex.app.britetro.widget.CommonDialog;

import android.view.View;

public final class CopyReplaceClickListener implements View.OnClickListener {

    public final Britetro_SelectDeviceForCopyOrReplaceFragment fragment;

    public CopyReplaceClickListener(Britetro_SelectDeviceForCopyOrReplaceFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        CommonDialog dialog = new CommonDialog<>(null, 1, fragment.requireContext(),
                new CopyReplaceConfirmListener(fragment));
        // The configurer is attached before show, so it is already in place when the dialog's view
        // is created.
        dialog.viewCreatedListener = new CopyReplaceWarningConfigurer(fragment, dialog);
        dialog.show(fragment.getChildFragmentManager(), "warning");
    }
}
