/*
 * Styles a CommonDialog once its views exist: a bold title appearance, done as the confirm text,
 * and the given title string.
 */
package ai.solvovex.app.britetro.room.callback;

import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.star.oem.R;

import android.view.View;
import android.widget.TextView;

public final class RoomDialogTitleListener implements CommonDialog.ViewCreatedListener {
    public final CommonDialog dialog;
    public final int titleRes;

    public RoomDialogTitleListener(CommonDialog dialog, int titleRes) {
        this.dialog = dialog;
        this.titleRes = titleRes;
    }

    @Override
    public final void onViewCreated() {
        dialog.setTitleAppearance(R.style.CommonDialogTitleBoldTextAppearance);
        dialog.setConfirmText(R.string.common_action_done);
        // When the layout has no tv_title view, only the style and confirm text are applied.
        View view = dialog.findViewOrNull(R.id.tv_title);
        if (view != null) {
            ((TextView) view).setText(titleRes);
        }
    }
}
