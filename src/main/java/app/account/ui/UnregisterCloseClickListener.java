/*
 * Click listener that closes the account unregister screen by finishing its activity, with no
 * result code set here.
 */
package app.account.ui;

import ai.solvovex.app.britetro.me.Britetro_UnregisterActivity;

import android.view.View;

public final class UnregisterCloseClickListener implements View.OnClickListener {
    public final Britetro_UnregisterActivity activity;

    public UnregisterCloseClickListener(Britetro_UnregisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = Britetro_UnregisterActivity.DEFAULT_STATE;
        activity.finish();
    }
}
