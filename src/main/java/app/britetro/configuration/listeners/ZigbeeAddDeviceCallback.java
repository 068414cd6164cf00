/*
 * Fills the Zigbee add-device list after the gateway query succeeds. The fragment's static
 * convertGatewayConfigs turns the result list into items. When items come back, they are shown
 * with a count; otherwise the list is hidden and the count reads 0. Failures are ignored and the
 * screen is left as it was.
 */
package app.britetro.configuration.listeners;

import ai.solvovex.app.britetro.configuration.fragments.Britetro_ZigbeeAddDeviceFragment;

import app.mvvm.result.ResultListenerAdapter;

import android.view.View;

import java.util.List;

public class ZigbeeAddDeviceCallback extends ResultListenerAdapter {
   public final Britetro_ZigbeeAddDeviceFragment owner;

   public ZigbeeAddDeviceCallback(Britetro_ZigbeeAddDeviceFragment owner) {
      this.owner = owner;
   }

   @Override
   public void onSuccess(Object o) {
      List result = (List)o;
      Britetro_ZigbeeAddDeviceFragment.convertGatewayConfigs(this.owner, result);
      if (Britetro_ZigbeeAddDeviceFragment.convertGatewayConfigs(this.owner, result).size() > 0) {
         this.owner.deviceAdapter.refreshData(Britetro_ZigbeeAddDeviceFragment.convertGatewayConfigs(this.owner, result));
         // The count text uses the size of the raw result list, not the number of converted items.
         this.owner.binding.tvDeviceCount.setText("" + result.size());
         this.owner.binding.rvDevices.setVisibility(View.VISIBLE);
      } else {
         this.owner.binding.tvDeviceCount.setText("0");
         this.owner.binding.rvDevices.setVisibility(View.GONE);
      }

   }

   @Override
   public void onFailure(int code, String message) {
   }
}
