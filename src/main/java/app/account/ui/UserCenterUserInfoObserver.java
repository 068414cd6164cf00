/*
 * Updates the user center from each user-info Result2. Code 2 stores the ArgUser on the activity,
 * binds it and loads its icon into the avatar view. Code 4 only logs the error message.
 */
package app.account.ui;

import ai.solvovex.app.britetro.me.Britetro_UserCenterActivity;
import ai.star.oem.R;

import android.util.Log;

import androidx.lifecycle.Observer;

import app.britetro.callbacks.AppUtils;
import app.mvvm.result.Result2;
import app.text.TextHelper;

import com.dorrovo.argracesdk.ArgUser;

public final class UserCenterUserInfoObserver implements Observer {
    public final Britetro_UserCenterActivity activity;

    public UserCenterUserInfoObserver(Britetro_UserCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        Result2 result2 = (Result2) obj;
        Log.d("update_userInfo", "setupListener: " + result2.code);
        if (result2.code == 2) {
            // Stored so the nickname and QR click listeners can act; they ignore clicks while this
            // is null.
            activity.user = (ArgUser) result2.data;
            activity.binding.setUserInfo((ArgUser) result2.data);
            // Loads the user's icon into the avatar view, with the default avatar mipmap passed as
            // well.
            AppUtils.loadImage(activity.avatarView, R.mipmap.ic_default_avatar, ((ArgUser) result2.data).getIcon());
        } else if (result2.code == 4) {
            Log.d("update_userInfo", TextHelper.newBuilderWithString("setupListener: ").append(result2.error.getMessage()).toString());
        }
        // Runs for every code, so pending binding changes are applied now instead of on the next
        // frame.
        activity.binding.executePendingBindings();
    }
}
