/*
 * Opens the nickname route with the current nickname, using request code 16 for the result. Clicks
 * are ignored until the user info has been loaded into activity.user.
 */
package app.account.ui;

import ai.solvovex.app.britetro.me.Britetro_UserCenterActivity;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

public final class UserCenterModifyNickClickListener implements View.OnClickListener {
    public final Britetro_UserCenterActivity activity;

    public UserCenterModifyNickClickListener(Britetro_UserCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.user != null) {
            ARouter.getInstance().build("/account/modify_nick").withString("nickName", activity.user.getNickName()).navigation(activity, 16);
        }
    }
}
