/*
 * Handles a Zigbee scan outcome. Any failure calls the fragment's onScanTimeout, whatever the code
 * or message. Success sets the connect view model's progress to 2 without reading the result.
 */
package app.britetro.configuration.listeners;

import ai.solvovex.app.britetro.configuration.fragments.Britetro_ZigbeeScanDeviceFragment;

import app.mvvm.result.ResultListenerAdapter;

public class ZigbeeScanFailureCallback extends ResultListenerAdapter {
   public final Britetro_ZigbeeScanDeviceFragment owner;

   public ZigbeeScanFailureCallback(Britetro_ZigbeeScanDeviceFragment owner) {
      this.owner = owner;
   }

   @Override
   public void onFailure(int code, String message) {
      this.owner.onScanTimeout();
   }

   @Override
   public void onSuccess(Object result) {
      this.owner.connectViewModel.setProgress(2);
   }
}
