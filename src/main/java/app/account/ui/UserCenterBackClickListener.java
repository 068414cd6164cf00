/*
 * Closes the user center and returns RESULT_OK (-1) when needsRefresh is set, otherwise
 * RESULT_CANCELED (0); the flag is read at click time.
 */
package app.account.ui;

import ai.solvovex.app.britetro.me.Britetro_UserCenterActivity;

import android.view.View;

public final class UserCenterBackClickListener implements View.OnClickListener {
    public final Britetro_UserCenterActivity activity;

    public UserCenterBackClickListener(Britetro_UserCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.setResult(activity.needsRefresh.get() ? -1 : 0);
        activity.finish();
    }
}
