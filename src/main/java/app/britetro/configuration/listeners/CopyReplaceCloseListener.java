/*
 * Ends the device copy-or-replace selection screen by finishing its activity when the close
 * control is tapped.
 */
package app.britetro.configuration.listeners;

import ai.solvovex.app.britetro.configuration.fragments.Britetro_SelectDeviceForCopyOrReplaceFragment;

import android.view.View;

public final class CopyReplaceCloseListener implements View.OnClickListener {
    public final Britetro_SelectDeviceForCopyOrReplaceFragment fragment;

    public CopyReplaceCloseListener(Britetro_SelectDeviceForCopyOrReplaceFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // requireActivity throws IllegalStateException, rather than returning null, if the
        // fragment is not attached.
        fragment.requireActivity().finish();
    }
}
