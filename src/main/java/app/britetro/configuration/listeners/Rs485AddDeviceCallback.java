/*
 * Fills the RS-485 add-device list after the gateway query succeeds. The fragment's static
 * buildGatewayItems turns the result list into items. When items come back, they are shown along
 * with a count; otherwise the list is hidden and the count reads 0. Failures are ignored and leave
 * the screen unchanged.
 */
package app.britetro.configuration.listeners;

import ai.solvovex.app.britetro.configuration.fragments.Britetro_485AddDeviceFragment;

import app.mvvm.result.ResultListenerAdapter;

import android.view.View;

import java.util.List;

public class Rs485AddDeviceCallback extends ResultListenerAdapter {
   public final Britetro_485AddDeviceFragment owner;

   public Rs485AddDeviceCallback(Britetro_485AddDeviceFragment owner) {
      this.owner = owner;
   }

   @Override
   public void onSuccess(Object o) {
      List result = (List)o;
      Britetro_485AddDeviceFragment.buildGatewayItems(this.owner, result);
      if (Britetro_485AddDeviceFragment.buildGatewayItems(this.owner, result).size() > 0) {
         this.owner.deviceAdapter.refreshData(Britetro_485AddDeviceFragment.buildGatewayItems(this.owner, result));
         // The count text uses the size of the raw result list, not the size of the built item
         // list.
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
