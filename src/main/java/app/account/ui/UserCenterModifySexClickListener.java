/*
 * Opens the sex selection screen with an intent that carries no extras and asks for no result,
 * unlike the nickname route.
 */
package app.account.ui;

import ai.solvovex.app.britetro.MainApplication;
import ai.solvovex.app.britetro.me.Britetro_ModifySexActivity;
import ai.solvovex.app.britetro.me.Britetro_UserCenterActivity;

import android.content.Intent;
import android.view.View;

public final class UserCenterModifySexClickListener implements View.OnClickListener {
    public final Britetro_UserCenterActivity activity;

    public UserCenterModifySexClickListener(Britetro_UserCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(MainApplication.instance, Britetro_ModifySexActivity.class));
    }
}
