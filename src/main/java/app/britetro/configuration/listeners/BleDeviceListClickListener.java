/*
 * Moves the device list screen to its next selection step on click. When the fragment's view model
 * has useMeshScan set, the host activity shows the mesh device selection. Otherwise the
 * single-device selection fragment replaces the content container. The flag is read on each click,
 * so the branch follows the current scan mode.
 */
package app.britetro.configuration.listeners;

import ai.solvovex.app.britetro.configuration.Britetro_BleDeviceActivity;
import ai.solvovex.app.britetro.configuration.fragments.Britetro_BleDeviceListFragment;
import ai.solvovex.app.britetro.configuration.fragments.Britetro_BleSingleDeviceListSelectFragment;
import ai.star.oem.R;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public final class BleDeviceListClickListener implements View.OnClickListener {
   public final Britetro_BleDeviceListFragment fragment;

   @Override
   public final void onClick(View view2) {
      if (fragment.viewModel.useMeshScan) {
         ((Britetro_BleDeviceActivity)fragment.getActivity()).showMeshDeviceListSelect();
      } else {
         // The host activity must be a Britetro_BleDeviceActivity; any other host makes this cast
         // throw ClassCastException.
         FragmentManager supportFragmentManager = ((Britetro_BleDeviceActivity)fragment.getActivity()).getSupportFragmentManager();
         FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
         // The fragment is created from its class with no arguments, replaces whatever sits in
         // fcl_content, and is committed without being added to the back stack.
         beginTransaction.replace(R.id.fcl_content, Britetro_BleSingleDeviceListSelectFragment.class, (Bundle)null).commit();
      }
   }

   public BleDeviceListClickListener(Britetro_BleDeviceListFragment fragment) {
      super();
      this.fragment = fragment;
   }
}
