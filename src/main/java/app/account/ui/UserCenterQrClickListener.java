/*
 * Opens the QR screen and passes the loaded user's account name and nickname as the extras
 * "accountName" and "nickName". Clicks do nothing until UserCenterUserInfoObserver has filled
 * activity.user.
 */
package app.account.ui;

import ai.solvovex.app.britetro.MainApplication;
import ai.solvovex.app.britetro.me.Britetro_MeQRActivity;
import ai.solvovex.app.britetro.me.Britetro_UserCenterActivity;

import android.content.Intent;
import android.view.View;

public final class UserCenterQrClickListener implements View.OnClickListener {
    public final Britetro_UserCenterActivity activity;

    public UserCenterQrClickListener(Britetro_UserCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.user != null) {
            // Both values are read at click time, so they come from the most recently loaded user.
            String accountName = activity.user.getAccountName();
            String nickName = activity.user.getNickName();
            Intent intent = new Intent(MainApplication.instance, Britetro_MeQRActivity.class);
            intent.putExtra("accountName", accountName);
            intent.putExtra("nickName", nickName);
            activity.startActivity(intent);
        }
    }
}
