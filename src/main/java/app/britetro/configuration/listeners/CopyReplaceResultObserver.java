/*
 * Observes copy/replace scan results and passes each Result2 to a new CopyReplaceScanCallback,
 * which filters the devices and refreshes the fragment's list and count.
 */
package app.britetro.configuration.listeners;

import ai.solvovex.app.britetro.configuration.fragments.Britetro_SelectDeviceForCopyOrReplaceFragment;

import androidx.lifecycle.Observer;

import app.mvvm.result.Result2;

public final class CopyReplaceResultObserver implements Observer {
    public final Britetro_SelectDeviceForCopyOrReplaceFragment fragment;

    public CopyReplaceResultObserver(Britetro_SelectDeviceForCopyOrReplaceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ((Result2) obj).dispatch(new CopyReplaceScanCallback(fragment));
    }
}
