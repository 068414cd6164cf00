/*
 * Shows the radar animation view while the scan view model reports scanning, and takes it out of
 * the layout while it does not.
 */
package app.britetro.configuration.listeners;

import ai.solvovex.app.britetro.configuration.fragments.Britetro_BleScanFragment;
import ai.solvovex.app.britetro.databinding.FragmentBleScanBinding;

import android.view.View;

import androidx.lifecycle.Observer;

public final class BleScanProgressObserver implements Observer {
   public final Britetro_BleScanFragment fragment;

   @Override
   public final void onChanged(Object o) {
      Boolean scanning = (Boolean)o;
      FragmentBleScanBinding binding = this.fragment.binding;
      // GONE rather than INVISIBLE frees the radar's space in the layout. Unboxing a null Boolean
      // throws here, so the observed value must never be null.
      binding.radarScanView.setVisibility(scanning ? View.VISIBLE : View.GONE);
   }

   public BleScanProgressObserver(Britetro_BleScanFragment fragment) {
      super();
      this.fragment = fragment;
   }
}
