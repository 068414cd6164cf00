/*
 * Click listener that finishes the more-services screen's activity and returns to whichever screen
 * started it.
 */
package app.account.ui;

import ai.solvovex.app.britetro.me.Britetro_MoreServiceActivity;

import android.view.View;

public final class MoreServiceCloseClickListener implements View.OnClickListener {
    public final Britetro_MoreServiceActivity activity;

    public MoreServiceCloseClickListener(Britetro_MoreServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
