/*
 * Opens an edit dialog filled with the current debug pk. The entered text goes to
 * NicknameEditListener, which trims and stores it.
 */
package app.me.ui.listener;

import ai.solvovex.app.britetro.main.ui.me.Britetro_MeFragment;
import ai.solvovex.app.britetro.widget.CommonDialog;

import android.view.View;

import app.britetro.callbacks.AppUtils;

public final class DebugPkClickListener implements View.OnClickListener {
    public final Britetro_MeFragment fragment;

    public DebugPkClickListener(Britetro_MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The dialog takes a title, the initial text, the number 15 and the host activity. It is
        // shown on the child fragment manager under the tag edit_scene_name.
        new CommonDialog<>(
                "修改调试pk",
                AppUtils.getDebugPk(),
                15,
                fragment.getActivity(),
                NicknameEditListener.INSTANCE
        ).show(fragment.getChildFragmentManager(), "edit_scene_name");
    }
}
