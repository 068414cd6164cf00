/*
 * When the Zigbee scan call succeeds, sets the connect view model's progress to 2; the returned
 * devices are not read, and failures are ignored.
 */
package app.britetro.configuration.listeners;

import ai.solvovex.app.britetro.configuration.fragments.Britetro_ZigbeeScanDeviceFragment;

import app.mvvm.result.ResultListenerAdapter;

public class ZigbeeScanCompleteCallback extends ResultListenerAdapter {
   public final Britetro_ZigbeeScanDeviceFragment owner;

   public ZigbeeScanCompleteCallback(Britetro_ZigbeeScanDeviceFragment owner) {
      this.owner = owner;
   }

   @Override
   public void onSuccess(Object devices) {
      this.owner.connectViewModel.setProgress(2);
   }

   @Override
   public void onFailure(int code, String message) {
   }
}
