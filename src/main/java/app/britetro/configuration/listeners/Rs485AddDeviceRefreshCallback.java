/*
 * Refreshes the RS-485 device list after a reload. A non-empty result is converted by the
 * fragment's buildDeviceItems and shown; otherwise the list is hidden. Failures change nothing on
 * screen.
 */
package app.britetro.configuration.listeners;

import ai.solvovex.app.britetro.configuration.fragments.Britetro_485AddDeviceFragment;

import app.mvvm.result.ResultListenerAdapter;

import android.view.View;

import java.util.List;

public class Rs485AddDeviceRefreshCallback extends ResultListenerAdapter {
   public final Britetro_485AddDeviceFragment owner;

   public Rs485AddDeviceRefreshCallback(Britetro_485AddDeviceFragment owner) {
      this.owner = owner;
   }

   @Override
   public void onSuccess(Object o) {
      List result = (List)o;
      // Null and empty results are treated alike, and in that case refreshData is not called, so
      // the adapter keeps its previous items while hidden.
      if (result != null && result.size() > 0) {
         this.owner.binding.rvDevices.setVisibility(View.VISIBLE);
         this.owner.deviceAdapter.refreshData(this.owner.buildDeviceItems(result));
      } else {
         this.owner.binding.rvDevices.setVisibility(View.GONE);
      }

      // The count shows the raw result size, for example 3 for three entries, and 0 for null.
      this.owner.binding.tvDeviceCount.setText(result != null ? "" + result.size() : "0");
   }

   @Override
   public void onFailure(int code, String message) {
   }
}
