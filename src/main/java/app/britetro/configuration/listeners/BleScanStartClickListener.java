/*
 * Starts a BLE scan when the scan screen's start control is clicked; all scan work is handed to
 * the view model's startBleScan.
 */
package app.britetro.configuration.listeners;

import ai.solvovex.app.britetro.configuration.fragments.Britetro_BleScanFragment;

import android.view.View;

public final class BleScanStartClickListener implements View.OnClickListener {
   public final Britetro_BleScanFragment fragment;

   @Override
   public final void onClick(View view2) {
      fragment.viewModel.startBleScan();
   }

   public BleScanStartClickListener(Britetro_BleScanFragment fragment) {
      super();
      this.fragment = fragment;
   }
}
