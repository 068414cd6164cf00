/*
 * Closes the whole hosting activity, not just this fragment, when the BLE list's back control is
 * tapped.
 */
package app.britetro.configuration.listeners;

import ai.solvovex.app.britetro.configuration.fragments.Britetro_BleDeviceListFragment;

import android.view.View;

public final class BleListBackListener implements View.OnClickListener {
    public final Britetro_BleDeviceListFragment bleFragment;

    public BleListBackListener(Britetro_BleDeviceListFragment bleFragment) {
        this.bleFragment = bleFragment;
    }

    @Override
    public final void onClick(View view) {
        bleFragment.getActivity().finish();
    }
}
