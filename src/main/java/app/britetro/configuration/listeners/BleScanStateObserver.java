/*
 * Passes each result emitted to the scan screen into a new BleScanCallback3 bound to the fragment.
 * Result2.dispatch picks which callback branch runs.
 */
package app.britetro.configuration.listeners;

import ai.solvovex.app.britetro.configuration.fragments.Britetro_BleScanFragment;

import androidx.lifecycle.Observer;

import app.mvvm.result.Result2;

public final class BleScanStateObserver implements Observer {
   public final Britetro_BleScanFragment fragment;

   @Override
   public final void onChanged(Object o) {
      Result2 result = (Result2)o;
      // A fresh callback is built for each emission, so it carries no state from one result to the
      // next.
      result.dispatch(new BleScanCallback3(fragment));
   }

   public BleScanStateObserver(Britetro_BleScanFragment fragment) {
      super();
      this.fragment = fragment;
   }
}
