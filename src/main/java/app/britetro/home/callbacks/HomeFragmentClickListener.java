/*
 * Turns any click on the attached view into a pending refresh request on the home fragment.
 */
package app.britetro.home.callbacks;

import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeV1Fragment;

import android.view.View;

public class HomeFragmentClickListener implements View.OnClickListener {
    public final Britetro_HomeV1Fragment fragment;

    public HomeFragmentClickListener(Britetro_HomeV1Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Only the flag is set here; no reload starts.
        fragment.pendingRefresh = true;
    }
}
