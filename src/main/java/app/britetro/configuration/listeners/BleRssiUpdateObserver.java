/*
 * Rebinds only the list row whose device model reports a new signal strength, instead of
 * refreshing the whole list.
 */
package app.britetro.configuration.listeners;

import ai.solvovex.app.britetro.configuration.data.model.BleDeviceModel;
import ai.solvovex.app.britetro.configuration.fragments.Britetro_BleDeviceListFragment;

import androidx.lifecycle.Observer;

public final class BleRssiUpdateObserver implements Observer {
   public final Britetro_BleDeviceListFragment fragment;

   @Override
   public final void onChanged(Object o) {
      BleDeviceModel deviceModel = (BleDeviceModel)o;
      Britetro_BleDeviceListFragment.DeviceAdapter deviceAdapter = fragment.adapter;
      // getItemPosition finds the model's row, and the payload string reaches the adapter's
      // payload-aware bind call, so a partial update is possible.
      deviceAdapter.notifyItemChanged(deviceAdapter.getItemPosition(deviceModel), "payload_update_rssi");
   }

   public BleRssiUpdateObserver(Britetro_BleDeviceListFragment fragment) {
      super();
      this.fragment = fragment;
   }
}
