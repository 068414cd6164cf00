/*
 * Refreshes the Zigbee device list after a reload. A non-empty result goes through the fragment's
 * convertCandidateNodes and is shown; otherwise the list is hidden. The count reads the raw result
 * size, or 0 when the result is null.
 */
package app.britetro.configuration.listeners;

import ai.solvovex.app.britetro.configuration.fragments.Britetro_ZigbeeAddDeviceFragment;

import app.mvvm.result.ResultListenerAdapter;

import android.view.View;

import java.util.List;

public class ZigbeeAddDeviceRefreshCallback extends ResultListenerAdapter {
   public final Britetro_ZigbeeAddDeviceFragment owner;

   public ZigbeeAddDeviceRefreshCallback(Britetro_ZigbeeAddDeviceFragment owner) {
      this.owner = owner;
   }

   @Override
   public void onSuccess(Object o) {
      List result = (List)o;
      // Null and empty results are treated the same, and refreshData is skipped, so the adapter
      // keeps its earlier items while the list is hidden.
      if (result != null && result.size() > 0) {
         this.owner.binding.rvDevices.setVisibility(View.VISIBLE);
         this.owner.deviceAdapter.refreshData(this.owner.convertCandidateNodes(result));
      } else {
         this.owner.binding.rvDevices.setVisibility(View.GONE);
      }

      this.owner.binding.tvDeviceCount.setText(result != null ? "" + result.size() : "0");
   }

   @Override
   public void onFailure(int code, String message) {
   }
}
