/*
 * Toggles a mesh device's selection when its row is tapped, tracking the selection by MAC address
 * in the adapter's checkedMacs. Once the adapter reports it is full, new devices are refused with
 * a toast, while devices already checked can still be unchecked. After each toggle the row is
 * redrawn, the add button is enabled only while some MAC is checked, and the fragment refreshes
 * its option text.
 */
package app.britetro.configuration.listeners;

import ai.solvovex.app.britetro.configuration.fragments.Britetro_MeshDeviceListSelectFragment;
import ai.solvovex.app.britetro.configuration.fragments.adapter.SelectMeshListAdapter;
import ai.solvovex.app.britetro.databinding.FragmentMeshSelectListBinding;
import ai.solvovex.app.britetro.utils.ToastUtil;
import ai.star.oem.R;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Locale;

public final class MeshDeviceItemClickListener implements com.chad.library.adapter.base.listener.OnItemClickListener {
   public final Britetro_MeshDeviceListSelectFragment fragment;

   @Override
   public final void onItemClick(BaseQuickAdapter adapter, View view2, int position) {
      // When the selection is full, only already checked devices may be toggled
      if (fragment.selectListAdapter.isFull() && !fragment.selectListAdapter.checkedMacs.contains(fragment.selectListAdapter.getItem(position).getMac())) {
         // The message template is formatted with the default locale and the number 20.
         ToastUtil.showCustomToast(String.format(Locale.getDefault(), fragment.getContext().getResources().getString(R.string.mesh_max_select_count), 20), 0);
      } else {
         SelectMeshListAdapter adapter2 = fragment.selectListAdapter;
         String mac = adapter2.getItem(position).getMac();
         // For example, tapping an unchecked device with MAC A adds A, and tapping it again
         // removes A, so repeated taps alternate.
         if (!adapter2.checkedMacs.contains(mac)) {
            adapter2.checkedMacs.add(mac);
         } else {
            adapter2.checkedMacs.remove(mac);
         }

         adapter2.notifyItemChanged(position + 1);
         FragmentMeshSelectListBinding binding = fragment.binding;
         // The enabled state is recomputed after every toggle, so unchecking the last device
         // disables the button again.
         binding.btnAddDevice.setEnabled(fragment.selectListAdapter.hasCheckedMacs());
         fragment.updateOptionText();
      }
   }

   public MeshDeviceItemClickListener(Britetro_MeshDeviceListSelectFragment fragment) {
      super();
      this.fragment = fragment;
   }
}
