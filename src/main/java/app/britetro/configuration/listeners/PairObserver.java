/*
 * Connects a progress stream observed on the mesh device list screen to the fragment's
 * provisioning popup.
 */
package app.britetro.configuration.listeners;

import ai.solvovex.app.britetro.configuration.fragments.Britetro_MeshDeviceListSelectFragment;

import android.util.Pair;

import androidx.lifecycle.Observer;

/**
 * Forwards each observed progress pair to the provisioning popup.
 */
public final class PairObserver implements Observer<Pair<Integer, Boolean>> {

    public final Britetro_MeshDeviceListSelectFragment fragment;

    public PairObserver(Britetro_MeshDeviceListSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Pair<Integer, Boolean> pair) {
        // Both parts of the pair go to setProgress unchanged, in the same form as
        // ConfirmClickListener's opening setProgress(0, false) call.
        fragment.provisioner.setProgress(pair.first, pair.second);
    }
}
