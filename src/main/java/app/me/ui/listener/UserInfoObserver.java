/*
 * Shows the user profile on the me screen when the observed Result2 has code 2. It binds the
 * ArgUser and a nickname label, then passes the default avatar resource and the user's icon to
 * AppUtils.loadImage.
 */
package app.me.ui.listener;

import ai.solvovex.app.britetro.main.ui.me.Britetro_MeFragment;
import ai.star.oem.R;

import androidx.lifecycle.Observer;

import app.mvvm.result.Result2;
import app.britetro.callbacks.AppUtils;

import com.dorrovo.argracesdk.ArgUser;

import java.util.Objects;

public final class UserInfoObserver implements Observer {
    public final Britetro_MeFragment fragment;

    public UserInfoObserver(Britetro_MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Result2 it = (Result2) obj;
        Objects.requireNonNull(fragment);
        // Any other code is ignored, so the profile shown last stays on screen. The data is cast
        // to ArgUser only on this path.
        if (it.code == 2) {
            fragment.binding.setUserInfo((ArgUser) it.data);
            fragment.binding.setNickname(fragment.getString(R.string.user_nick));
            AppUtils.loadImage(fragment.binding.userHeaderView.userAvatar, R.mipmap.ic_default_avatar, ((ArgUser) it.data).getIcon());
        }
    }
}
