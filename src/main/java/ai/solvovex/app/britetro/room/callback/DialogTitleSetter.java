/*
 * Configures a CommonDialog once its view exists, setting a bold title style, the done label on
 * the confirm button and the title text given by a string resource.
 */
package ai.solvovex.app.britetro.room.callback;

import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.star.oem.R;

import android.view.View;
import android.widget.TextView;

public final class DialogTitleSetter implements CommonDialog.ViewCreatedListener {
    public final CommonDialog dialog;
    public final int titleRes;

    public DialogTitleSetter(CommonDialog dialog, int titleRes) {
        this.dialog = dialog;
        this.titleRes = titleRes;
    }

    @Override // ai.solvovex.app.britetro.widget.CommonDialog.ViewCreatedListener
    public final void onViewCreated() {
        dialog.setTitleAppearance(R.style.CommonDialogTitleBoldTextAppearance);
        dialog.setConfirmText(R.string.common_action_done);
        View titleView = dialog.findViewOrNull(R.id.tv_title);
        // Skipped when the layout has no tv_title view, so the style and button text still apply.
        if (titleView != null) {
            ((TextView) titleView).setText(titleRes);
        }
    }
}
