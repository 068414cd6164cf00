/*
 * Starts the user center activity from the fragment with request code 16. Its result reaches the
 * fragment's onActivityResult, kept apart from the language screen's code 17.
 */
package app.me.ui.listener;

import ai.solvovex.app.britetro.MainApplication;
import ai.solvovex.app.britetro.main.ui.me.Britetro_MeFragment;
import ai.solvovex.app.britetro.me.Britetro_UserCenterActivity;

import android.content.Intent;
import android.view.View;

import java.util.Objects;

public final class UserCenterClickListener implements View.OnClickListener {
    public final Britetro_MeFragment fragment;

    public UserCenterClickListener(Britetro_MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Fails fast with NullPointerException if the listener was built with a null fragment,
        // before any intent is created.
        Objects.requireNonNull(fragment);
        fragment.startActivityForResult(new Intent(MainApplication.instance, Britetro_UserCenterActivity.class), 16);
    }
}
