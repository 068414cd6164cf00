/*
 * Closes the whole host activity, not just this fragment, when the scan screen's close control is
 * clicked.
 */
package app.britetro.configuration.listeners;

import ai.solvovex.app.britetro.configuration.fragments.Britetro_BleScanFragment;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

public final class BleScanCloseClickListener implements View.OnClickListener {
   public final Britetro_BleScanFragment fragment;

   @Override
   public final void onClick(View view2) {
      // getActivity returns null once the fragment is detached, so a click arriving after
      // detachment would throw on finish.
      FragmentActivity activity = this.fragment.getActivity();
      activity.finish();
   }

   public BleScanCloseClickListener(Britetro_BleScanFragment fragment) {
      super();
      this.fragment = fragment;
   }
}
