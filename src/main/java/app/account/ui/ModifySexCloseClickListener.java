/*
 * Click listener that finishes the sex selection screen and returns to whichever screen started
 * it.
 */
package app.account.ui;

import ai.solvovex.app.britetro.me.Britetro_ModifySexActivity;

import android.view.View;

public final class ModifySexCloseClickListener implements View.OnClickListener {
    public final Britetro_ModifySexActivity activity;

    public ModifySexCloseClickListener(Britetro_ModifySexActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
