/*
 * Starts the language activity from the fragment with request code 17. Its result therefore comes
 * back to the fragment's onActivityResult.
 */
package app.me.ui.listener;

import ai.solvovex.app.britetro.MainApplication;
import ai.solvovex.app.britetro.main.ui.me.Britetro_MeFragment;
import ai.solvovex.app.britetro.me.Britetro_ModifyLangActivity;

import android.content.Intent;
import android.view.View;

import java.util.Objects;

public final class ModifyLangClickListener implements View.OnClickListener {
    public final Britetro_MeFragment fragment;

    public ModifyLangClickListener(Britetro_MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(fragment);
        // The intent is built on the application context. The fragment itself starts the activity,
        // not its host activity, so the result is routed back to this fragment.
        fragment.startActivityForResult(new Intent(MainApplication.instance, Britetro_ModifyLangActivity.class), 17);
    }
}
