package app.britetro.configuration.listeners;

import ai.solvovex.app.britetro.configuration.fragments.Britetro_BleScanFragment;

import androidx.lifecycle.Observer;

import app.britetro.core.mvvm.result.ResultWrapper;

/**
 * Hands each scan result to a new BleScanResultCallback. The wrapper picks the method.
 */
public final class BleScanStateObserver implements Observer {
   public final Britetro_BleScanFragment fragment;

   @Override
   public final void onChanged(Object o) {
      Britetro_BleScanFragment frag = this.fragment;
      ResultWrapper result = (ResultWrapper)o;
      result.dispatch(new BleScanResultCallback(frag));
   }

   public BleScanStateObserver(Britetro_BleScanFragment fragment) {
      super();
      this.fragment = fragment;
   }
}
