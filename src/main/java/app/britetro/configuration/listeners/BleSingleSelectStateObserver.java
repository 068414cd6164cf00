/*
 * Feeds single-device provisioning progress into the fragment's provisioning popup. Each emitted
 * pair carries an Integer progress value first and a Boolean flag second, and both go straight to
 * updateProgressAnimated.
 */
package app.britetro.configuration.listeners;

import ai.solvovex.app.britetro.configuration.fragments.Britetro_BleSingleDeviceListSelectFragment;

import android.util.Pair;

import androidx.lifecycle.Observer;

import ui.popup.ProvisioningPopup;

public final class BleSingleSelectStateObserver implements Observer {
   public final Britetro_BleSingleDeviceListSelectFragment fragment;

   @Override
   public final void onChanged(Object o) {
      Pair provisionState = (Pair)o;
      ProvisioningPopup popup = this.fragment.bleHelper;
      // The popup field can be null, and updates that arrive while it is null are dropped rather
      // than queued.
      if (popup != null) {
         popup.updateProgressAnimated((Integer)provisionState.first, (Boolean)provisionState.second);
      }

   }

   public BleSingleSelectStateObserver(Britetro_BleSingleDeviceListSelectFragment fragment) {
      super();
      this.fragment = fragment;
   }
}
