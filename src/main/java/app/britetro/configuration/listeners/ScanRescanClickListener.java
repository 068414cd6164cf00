/*
 * Clicking this always starts a new scan on the 485 scan screen, even when devices are already
 * listed, which ScanClickListener would not do.
 */
package app.britetro.configuration.listeners;

import ai.solvovex.app.britetro.configuration.fragments.Britetro_485ScanDeviceFragment;

import android.view.View;

public final class ScanRescanClickListener implements View.OnClickListener {

    public final Britetro_485ScanDeviceFragment fragment;

    public ScanRescanClickListener(Britetro_485ScanDeviceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.startScan();
    }
}
