/*
 * On success, starts polling through the Zigbee connect view model for the fragment's gateway id,
 * passing 120000L as the second argument. On any failure, calls the fragment's onScanTimeout. The
 * success value itself is not read.
 */
package app.britetro.configuration.listeners;

import ai.solvovex.app.britetro.configuration.Britetro_ZigbeeConnectViewModel;
import ai.solvovex.app.britetro.configuration.fragments.Britetro_ZigbeeScanDeviceFragment;

import app.mvvm.result.ResultListenerAdapter;

public class ZigbeeScanSuccessCallback extends ResultListenerAdapter<Object> {
   public final Britetro_ZigbeeScanDeviceFragment owner;

   public ZigbeeScanSuccessCallback(Britetro_ZigbeeScanDeviceFragment owner) {
      this.owner = owner;
   }

   @Override
   public void onFailure(int code, String message) {
      this.owner.onScanTimeout();
   }

   @Override
   public void onSuccess(Object result) {
      Britetro_ZigbeeConnectViewModel viewModel = owner.connectViewModel;
      String gatewayId = owner.gatewayId;
      String productKey = owner.productKey;
      // gatewayId is read from the fragment when this callback runs, so the fragment must have it
      // set before the call completes.
      viewModel.startPolling(gatewayId, 120000L);
   }
}
