/*
 * Decides what back does on the mesh device selection screen: it either closes the activity or
 * returns to the BLE device list.
 */
package app.britetro.configuration.listeners;

import ai.solvovex.app.britetro.configuration.Britetro_BleDeviceActivity;
import ai.solvovex.app.britetro.configuration.fragments.Britetro_MeshDeviceListSelectFragment;

import android.view.View;

/**
 * 返回按钮的回调
 */
public final class MeshBackClickListener implements View.OnClickListener {
    public final Britetro_MeshDeviceListSelectFragment meshFragment;

    public MeshBackClickListener(Britetro_MeshDeviceListSelectFragment meshFragment) {
        this.meshFragment = meshFragment;
    }

    @Override
    public final void onClick(View v) {
        // When the view model's enabled flag is set, the activity closes. Otherwise the host is
        // cast to Britetro_BleDeviceActivity to show the BLE list, which throws ClassCastException
        // under any other host.
        if (meshFragment.viewModel11.enabled) {
            meshFragment.getActivity().finish();
        } else {
            ((Britetro_BleDeviceActivity) meshFragment.getActivity()).showBleDeviceList();
        }
    }
}
