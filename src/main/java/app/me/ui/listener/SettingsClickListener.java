/*
 * Opens the settings activity from the fragment, with an intent built on the application context.
 * Unlike the language and user center screens, it asks for no result.
 */
package app.me.ui.listener;

import ai.solvovex.app.britetro.MainApplication;
import ai.solvovex.app.britetro.main.ui.me.Britetro_MeFragment;
import ai.solvovex.app.britetro.me.Britetro_SettingsActivity;

import android.content.Intent;
import android.view.View;

import java.util.Objects;

public final class SettingsClickListener implements View.OnClickListener {
    public final Britetro_MeFragment fragment;

    public SettingsClickListener(Britetro_MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Fails fast with NullPointerException if the listener was created with a null fragment.
        Objects.requireNonNull(fragment);
        fragment.startActivity(new Intent(MainApplication.instance, Britetro_SettingsActivity.class));
    }
}
