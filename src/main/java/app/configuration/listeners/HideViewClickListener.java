/*
 * Dismisses the locate tip on click: it sets the adapter's locateTipDismissed flag and hides the
 * view passed in when the listener was made.
 */
package app.configuration.listeners;

import ai.solvovex.app.britetro.configuration.fragments.adapter.ProvisionSuccessAdapter;

import android.view.View;

public final class HideViewClickListener implements View.OnClickListener {
    public final ProvisionSuccessAdapter adapter;
    public final View view;

    public HideViewClickListener(ProvisionSuccessAdapter adapter, View view) {
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        adapter.locateTipDismissed = true;
        view.setVisibility(View.GONE);
    }
}
