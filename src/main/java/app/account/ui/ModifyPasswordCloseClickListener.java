/*
 * Click listener that finishes the current password screen; each step runs as its own activity, so
 * only this step closes.
 */
package app.account.ui;

import ai.solvovex.app.britetro.me.Britetro_ModifyPasswordActivity;

import android.view.View;

public final class ModifyPasswordCloseClickListener implements View.OnClickListener {
    public final Britetro_ModifyPasswordActivity activity;

    public ModifyPasswordCloseClickListener(Britetro_ModifyPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
