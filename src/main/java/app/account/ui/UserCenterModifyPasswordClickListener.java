/*
 * Starts the password change flow at step 0, using the application context for the intent;
 * ModifyPasswordNextClickListener then moves to step 1 by starting another instance.
 */
package app.account.ui;

import ai.solvovex.app.britetro.MainApplication;
import ai.solvovex.app.britetro.me.Britetro_ModifyPasswordActivity;
import ai.solvovex.app.britetro.me.Britetro_UserCenterActivity;

import android.content.Intent;
import android.view.View;

public final class UserCenterModifyPasswordClickListener implements View.OnClickListener {
    public final Britetro_UserCenterActivity activity;

    public UserCenterModifyPasswordClickListener(Britetro_UserCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(MainApplication.instance, Britetro_ModifyPasswordActivity.class);
        intent.putExtra("step", 0);
        activity.startActivity(intent);
    }
}
