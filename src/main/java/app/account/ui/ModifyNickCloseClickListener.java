/*
 * Click listener that finishes the nickname screen without sending a save request to the
 * repository.
 */
package app.account.ui;

import ai.solvovex.app.britetro.me.Britetro_ModifyNickActivity;

import android.view.View;

public final class ModifyNickCloseClickListener implements View.OnClickListener {
    public final Britetro_ModifyNickActivity activity;

    public ModifyNickCloseClickListener(Britetro_ModifyNickActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
