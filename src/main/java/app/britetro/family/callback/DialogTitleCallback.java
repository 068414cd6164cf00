/*
 * Once a CommonDialog's view exists, makes its title bold, sets the confirm button to the done
 * string, and puts the stored string resource into the tv_title view.
 */
package app.britetro.family.callback;

import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.star.oem.R;

import android.view.View;
import android.widget.TextView;

public final class DialogTitleCallback implements CommonDialog.ViewCreatedListener {

    public final CommonDialog dialog;
    public final int title;

    public DialogTitleCallback(CommonDialog dialog, int i) {
        this.dialog = dialog;
        this.title = i;
    }

    @Override // ai.solvovex.app.britetro.widget.CommonDialog.ViewCreatedListener
    public final void onViewCreated() {
        dialog.setTitleAppearance(R.style.CommonDialogTitleBoldTextAppearance);
        dialog.setConfirmText(R.string.common_action_done);
        // When the layout has no tv_title view, the title text is skipped and nothing fails.
        View tvTitle = dialog.findViewOrNull(R.id.tv_title);
        if (tvTitle != null) {
            ((TextView) tvTitle).setText(title);
        }
    }
}
