package app.britetro.configuration.listeners;

import ai.solvovex.app.britetro.configuration.Britetro_ZigbeeConnectViewModel;
import ai.solvovex.app.britetro.configuration.fragments.Britetro_ZigbeeScanDeviceFragment;

import app.mvvm.result.ResultListenerAdapter;

/**
 * A successful scan start begins polling the gateway. A failure is treated as a scan timeout.
 */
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
      Britetro_ZigbeeScanDeviceFragment fragment = this.owner;
      Britetro_ZigbeeConnectViewModel viewModel = fragment.connectViewModel;
      String gatewayId = fragment.gatewayId;
      String productKey = fragment.productKey;
      // Polling is bounded by 120000 ms, i.e. two minutes.
      viewModel.startPolling(gatewayId, 120000L);
   }
}
